/*
 * View callbacks for loading report options and for a finished user report.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.ReportBean;

import java.util.List;

public interface ReportView extends IBaseView {

    void onReportListSuccess(List<ReportBean> list);

    void onReportUserSuccess();
}
