/*
 * Backs an exchange screen through a StoreView. It loads exchange-mall shop pages and the user's
 * prop bag, and exchanges goods for a list of user ids through exchangeGiftByIntegral. Each method
 * returns early when no view is attached. Otherwise it creates a MallApi client and registers the
 * request with addSubScription. The callback sends successful data to onStoreLoaded,
 * onMerchandiseLoaded or onGiveResult, and sends any server rejection or transport failure to
 * onError. No fields are declared, so the methods keep no shared state.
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
import com.velvifen.miyou.sessions.mine.view.impl.StoreView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.RequestBody;

public class MineExchangePresenter extends AbsBasePresenter<StoreView> {

    /**
     * A null columnId reaches the request as the text "null", because String.valueOf does not
     * throw on a null Integer.
     */
    public void loadShop(Integer columnId, Integer type, final boolean isRefresh) {
        if (!isViewAttached()) {
            return;
        }
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        addSubScription(mallApi.getExchangeMallShopData(String.valueOf(columnId),type), new ApiCallBack<BaseResult<StoreBean>>() {
            @Override
            public void onSuccess(BaseResult<StoreBean> result) {
                if (result.isSuccess()) {
                    // isRefresh comes back unchanged alongside the StoreBean.
                    getView().onStoreLoaded(result.data, isRefresh);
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


    public void loadPropBag(int tuid, int page, final boolean isRefresh) {
        if (!isViewAttached()) {
            return;
        }
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        // The prop-bag request carries no arguments. Its list of MerchandiseBean goes to
        // onMerchandiseLoaded with isRefresh.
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
                // Network failures share onError with server rejections; only errorMsg and
                // errorCode distinguish them.
                getView().onError(errorMsg, errorCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void exchangeGift(ArrayList<String> uid, String balance, String goodsId, int goodNum, String goodsType, String goodsSubType) {
        if (!isViewAttached()) {
            return;
        }
        // Keys are sent in insertion order. balance, goodsId, goodsType and goodsSubType are
        // parsed with Integer.parseInt, so "7" becomes 7, while null or "7a" throws
        // NumberFormatException before the request exists.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("uids", uid);
        params.put("balance",Integer.parseInt(balance));
        params.put("goodsId", Integer.parseInt(goodsId));
        params.put("goodsNum", goodNum);
        params.put("goodsType", Integer.parseInt(goodsType));
        params.put("goodsSubType", Integer.parseInt(goodsSubType));
        RequestBody body = AbsBasePresenter.buildBody(params);
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        addSubScription(mallApi.exchangeGiftByIntegral(body), new ApiCallBack<BaseResult<GiveStoreResultBean>>() {
            @Override
            public void onSuccess(BaseResult<GiveStoreResultBean> result) {
                if (result.isSuccess()) {
                    // A success hands the GiveStoreResultBean to onGiveResult.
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
