/*
 * Reads and saves the private chat settings shown in a settings dialog. loadPrivateSetting fetches
 * the current PrivateSettingBean and hands it to showPrivateSettingDialog. savePrivateSetting
 * sends a bean supplied by the caller, turned into a request body by buildBody, and calls
 * onPrivateSettingDialogEmpty on success. Both requests are skipped when no view is attached. Both
 * send transport failures and unsuccessful results to onError.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.PrivateSettingApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.PrivateSettingBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.PrivateSettingDialogView;

public class PrivateSettingPresenter extends AbsBasePresenter<PrivateSettingDialogView> {

    /**
     * 获取私聊设置
     */
    public void loadPrivateSetting() {
        // No view, no request: the dialog callbacks below are never created in that case.
        if (!isViewAttached()) {
            return;
        }
        addSubScription(ApiFactory.retrofit().create(PrivateSettingApi.class)
                        .getPrivateSetting(),
                new ApiCallBack<BaseResult<PrivateSettingBean>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<PrivateSettingBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            // The bean is passed on exactly as the server returned it, without a
                            // null check.
                            getView().showPrivateSettingDialog(baseResult.data);
                        } else {
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 新增和修改 设置弹窗
     */
    public void savePrivateSetting(PrivateSettingBean privateSettingBean) {
        // Same guard as loading; a detached view means the settings are not sent.
        if (!isViewAttached()) {
            return;
        }
        // The whole bean becomes the request body, so one call covers both creating and changing
        // the settings.
        addSubScription(ApiFactory.retrofit().create(PrivateSettingApi.class)
                        .setPrivateSetting(buildBody(privateSettingBean)),new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<Object> baseResult) {
                        if (baseResult.isSuccess()) {
                            // A successful save returns no data; the view only gets the completion
                            // signal.
                            getView().onPrivateSettingDialogEmpty();
                        } else {
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
