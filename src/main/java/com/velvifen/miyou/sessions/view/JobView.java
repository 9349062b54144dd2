/*
 * View callbacks for a job list or the case of no jobs.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.JobBean;

import java.util.List;

public interface JobView extends IBaseView {

    void showJobList(List<JobBean> beans);

    void onJobEmpty();
}
