/*
 * Upload view callbacks; the boolean b echoes the isGreetingImage flag given to
 * BaseUploadPresenter.
 */
package com.velvifen.commonlibrary.base.request;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;

/**
 * 文件上传view
 */
public interface BaseUploadView extends IBaseView {
    void onUploadParamsSuccess(UploadParamsBean data, boolean b);

    void onSignUrlSuccess(boolean b);
}
