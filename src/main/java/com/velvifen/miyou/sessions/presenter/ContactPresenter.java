/*
 * Fetches one page of contacts of a given kind through MsgApi and hands the result to ContactView,
 * reporting both transport failures and server-side rejections through the view's onError.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.MsgApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.ContactBean;
import com.velvifen.commonlibrary.network.bean.enums.ContactEnum;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.ContactView;

/**
 * 通讯录
 */

public class ContactPresenter extends AbsBasePresenter<ContactView> {

    public void loadContacts(ContactEnum type, int page, boolean isRefresh) {
        if (!isViewAttached()) return;
        // Only the enum's value and the page number go to the server; isRefresh is captured by the
        // callback and handed back with the data, so the view receives the same flag the request
        // was made with.
        addSubScription(ApiFactory.retrofit().create(MsgApi.class).contactData(type.getValue(), page), new ApiCallBack<BaseResult<ContactBean>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<ContactBean> data) {
                if (data.isSuccess()) {
                    getView().showContact(data.data, isRefresh);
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
