/*
 * Callbacks for reporting: the list of report entries once loaded, then a signal after a report is
 * submitted.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.ReportBean;

import java.util.List;

public interface ReportView extends IBaseView {
    void onReportsLoaded(List<ReportBean> reportBeans);

    void onReportSubmitted();
}
