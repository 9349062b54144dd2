/*
 * Loads one page of system messages through MsgApi and hands them to SystemMessageView together
 * with the caller's refresh flag.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.MsgApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.SystemMSgBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.SystemMessageView;

/**
 * 系统消息
 */

public class SystemMessagePresenter extends AbsBasePresenter<SystemMessageView> {
    public void loadSystemMessage(int page, boolean isRefresh) {
        if (!isViewAttached()) return;
        // Only the page number is sent; isRefresh stays on the client and is returned with the
        // data, while a non-success response and a transport failure both end in onError with a
        // message and code.
        addSubScription(ApiFactory.retrofit().create(MsgApi.class).systemMSgData(page), new ApiCallBack<BaseResult<SystemMSgBean>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<SystemMSgBean> data) {
                if (data.isSuccess()) {
                    getView().showSystemMessages(data.data, isRefresh);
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
