/*
 * Loads dress-store listings and the user's prop bag from MallApi, and sends goods to a list of
 * user ids, reporting each outcome to a GiveStoreView. Each public method returns at once when no
 * view is attached. Otherwise it builds a MallApi client and hands the request, with an anonymous
 * ApiCallBack, to addSubScription. Each callback sends a successful BaseResult's data to one view
 * method, and sends a rejected result or a transport failure to onError. The presenter declares no
 * fields, so its methods share no state of their own.
 */
package com.velvifen.miyou.sessions.mine.presenter;

import com.velvifen.commonlibrary.api.MallApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.GiveStoreView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Bound to GiveStoreView through AbsBasePresenter, so getView() in each callback returns that view
 * type.
 */
public class MineDressStorePresenter extends AbsBasePresenter<GiveStoreView> {

    public void loadDressStore(Integer columnId, Integer type, final boolean isRefresh) {
        // With no view attached, nothing is built or sent, and the view gets neither data nor an
        // error.
        if (!isViewAttached()) {
            return;
        }
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        // String.valueOf turns columnId into text for the request; a null Integer becomes the text
        // "null" instead of throwing.
        addSubScription(mallApi.getDressStoreData(String.valueOf(columnId), type), new ApiCallBack<BaseResult<StoreBean>>() {
            @Override
            public void onSuccess(BaseResult<StoreBean> result) {
                if (result.isSuccess()) {
                    // The callback captures isRefresh and hands it back unchanged with the data,
                    // so the view knows what kind of load this reply answers.
                    getView().onStoreLoaded(result.data, isRefresh);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Transport failures reach the same onError as server rejections, so the view can
                // tell them apart only by message and code.
                getView().onError(errorMsg, errorCode);
            }

            @Override
            public void onFinish() {
            }
        });

    }

    public void loadPropBag(int tuid, int page, final boolean isRefresh) {
        if (!isViewAttached()) {
            return;
        }
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        // The reply is a plain list of MerchandiseBean, passed to onMerchandiseLoaded along with
        // isRefresh.
        addSubScription(mallApi.getMinePropBagData(), new ApiCallBack<BaseResult<List<MerchandiseBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<MerchandiseBean>> result) {
                if (result.isSuccess()) {
                    getView().onMerchandiseLoaded(result.data, isRefresh);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                getView().onError(errorMsg, errorCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void giveStoreToSelf(ArrayList<String> uid, String goodsId, int goodNum) {
        if (!isViewAttached()) {
            return;
        }
        // LinkedHashMap keeps insertion order, so buildBody receives uids, goodsId and goodsNum in
        // that order. goodsId stays the String it arrived as.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("uids", uid);
        params.put("goodsId", goodsId);
        params.put("goodsNum", goodNum);
        RequestBody body = AbsBasePresenter.buildBody(params);
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        addSubScription(mallApi.giveStoreForMySelf(body), new ApiCallBack<BaseResult<GiveStoreResultBean>>() {
            @Override
            public void onSuccess(BaseResult<GiveStoreResultBean> result) {
                if (result.isSuccess()) {
                    // A success delivers the GiveStoreResultBean to onGiveResult, the only view
                    // method this give path uses for data.
                    getView().onGiveResult(result.data);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                getView().onError(errorMsg, errorCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
