/*
 * Loads the gift list of a given type through GiftApi and hands the outcome to the attached
 * GiftListNewView. Transport failures and responses whose isSuccess is false both go to onError
 * with a message and a code. Only a successful result delivers its data to onGiftListSuccess.
 */
package com.velvifen.miyou.ui.widget.gift.presenter;

import com.velvifen.commonlibrary.api.GiftApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.GiftListNewBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.ui.widget.gift.view.impl.GiftListNewView;

/**
 * @Description: 礼物
 */
public class GiftListNewPresenter extends AbsBasePresenter<GiftListNewView> {


    public void getGiftListNewData(int type) {
        // Returns before the request is built when no view is attached, so nothing is sent.
        if (!isViewAttached()) {
            return;
        }
        addSubScription(ApiFactory.retrofit().create(GiftApi.class).getGiftListNewData(type), new ApiCallBack<BaseResult<GiftListNewBean>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<GiftListNewBean> model) {
                if (model.isSuccess()) {
                    getView().onGiftListSuccess(model.data);
                } else {
                    getView().onError(model.desc, model.code);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
