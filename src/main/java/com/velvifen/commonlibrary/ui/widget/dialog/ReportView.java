/*
 * Success callbacks through which ReportPresenter delivers each request's result; failures arrive
 * through onError instead.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.ReportBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;

import java.util.List;

public interface ReportView extends IBaseView {
    void onReportListSuccess(List<ReportBean> data);

    /**
     * isUpload is the flag given to getSignUrl, returned unchanged.
     */
    void onUploadParamsSuccess(UploadParamsBean data, boolean isUpload);

    void onSignUrlSuccess(boolean isUpload);

    void onReportUserSuccess();

    void onAddBlackCancelSuccess(boolean isAdd, String isAddString, String[] configKey);
}
