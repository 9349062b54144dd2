/*
 * Reads and writes the user's privacy settings through PrivateSettingApi. Loading passes the
 * server's PrivateSettingBean to showPrivateSetting, and saving sends a bean of the same type back
 * through buildBody, so one bean type travels in both directions. Errors from either call reach
 * the view through onError.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.PrivateSettingApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.PrivateSettingBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.PrivateSettingView;

/**
 * 隐私设置
 */

public class PrivateSettingPresenter2 extends AbsBasePresenter<PrivateSettingView> {

    public void loadPrivateSetting() {
        if (!isViewAttached()) return;
        // The request carries no parameters, so the settings returned are chosen entirely by the
        // server.
        addSubScription(ApiFactory.retrofit().create(PrivateSettingApi.class).getPrivateSetting(), new ApiCallBack<BaseResult<PrivateSettingBean>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<PrivateSettingBean> data) {
                if (data.isSuccess()) {
                    getView().showPrivateSetting(data.data);
                } else {
                    getView().onError(data.desc, data.code);
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void savePrivateSetting(PrivateSettingBean bean) {
        if (!isViewAttached()) return;
        // The whole bean is passed to buildBody rather than a map of selected keys; on success the
        // view is notified through onPrivateSettingEmpty and receives no data back.
        addSubScription(ApiFactory.retrofit().create(PrivateSettingApi.class).setPrivateSetting(buildBody(bean)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> data) {
                if (data.isSuccess()) {
                    getView().onPrivateSettingEmpty();
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
