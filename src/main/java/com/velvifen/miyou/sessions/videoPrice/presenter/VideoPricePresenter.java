/*
 * Loads and saves the video price settings through MineApi and routes each outcome to the attached
 * VideoPriceView. Each method returns without sending a request when no view is attached.
 * Otherwise it builds a MineApi from ApiFactory's Retrofit instance and hands the call and its
 * callback to addSubScription. Transport failures and results whose isSuccess is false both end in
 * onError. Only successful results reach showPriceInfo or onSaveSuccess.
 */
package com.velvifen.miyou.sessions.videoPrice.presenter;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.VideoPriceInfo;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.videoPrice.view.VideoPriceView;

import java.util.LinkedHashMap;

public class VideoPricePresenter extends AbsBasePresenter<VideoPriceView> {

    public void loadPriceInfo() {
        if (!isViewAttached()) {
            return;
        }

        MineApi service = ApiFactory.retrofit().create(MineApi.class);

        addSubScription(service.getUserVideoPriceInfo(), new ApiCallBack<BaseResult<VideoPriceInfo>>() {
            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onSuccess(BaseResult<VideoPriceInfo> baseResult) {
                // A reply can arrive and still report failure; in that case its desc and code
                // become the error shown.
                if (baseResult.isSuccess()) {
                    getView().showPriceInfo(baseResult.data);
                } else {
                    getView().onError(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void savePrice(String trim) {
        if (!isViewAttached()) {
            return;
        }

        // The body map holds one entry, price, with the string exactly as passed, e.g. "40".
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("price", trim);

        MineApi service = ApiFactory.retrofit().create(MineApi.class);

        addSubScription(service.updateVideoPrice(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> baseResult) {
                if (baseResult.isSuccess()) {
                    getView().onSaveSuccess(baseResult);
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
