/*
 * Drives a dress-up screen through a DressUpView. It loads the exchange-mall column list and shop
 * pages, lists the user's own dress items, exchanges goods through exchangeGiftByIntegral, and
 * sends a goods id and status to gotoDressUpStore. Every method first checks isViewAttached and
 * then creates a MallApi client. Each registers its request with addSubScription, and its callback
 * sends the result's data to a dedicated view method or sends the desc and code to onError.
 * Network failures take the same onError path. The presenter declares no fields, so its calls
 * share no state and do not depend on one another.
 */
package com.velvifen.miyou.sessions.mine.presenter;

import com.velvifen.commonlibrary.api.MallApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.DressUpView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.RequestBody;

public class MineDressUpPresenter extends AbsBasePresenter<DressUpView> {


    /**
     * The column request takes no arguments, and its whole MerchandiseColumuListBean goes to
     * onColumnListLoaded.
     */
    public void loadColumnList() {
        if (!isViewAttached()) {
            return;
        }
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        addSubScription(mallApi.getExchangeMallColumnList(), new ApiCallBack<BaseResult<MerchandiseColumuListBean>>() {
            @Override
            public void onSuccess(BaseResult<MerchandiseColumuListBean> result) {
                if (result.isSuccess()) {
                    getView().onColumnListLoaded(result.data);
                } else {
                    // A reply whose isSuccess() is false is shown through onError with the
                    // server's desc and code, not through the success method.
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

    public void loadShop(Integer columnId, Integer type, final boolean isRefresh) {
        if (!isViewAttached()) {
            return;
        }
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        // String.valueOf on a null columnId yields the text "null". type is passed as the Integer
        // it arrived as.
        addSubScription(mallApi.getExchangeMallShopData(String.valueOf(columnId),type), new ApiCallBack<BaseResult<StoreBean>>() {
            @Override
            public void onSuccess(BaseResult<StoreBean> result) {
                if (result.isSuccess()) {
                    // isRefresh is handed back unchanged with the StoreBean, so the view knows how
                    // this page was requested.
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



    public void loadDressStore(Integer columnId, Integer type, final boolean isRefresh) {
        if (!isViewAttached()) {
            return;
        }
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        // getMineDressStoreData carries no arguments. The returned list of MerchandiseBean goes to
        // onMerchandiseLoaded together with isRefresh.
        addSubScription(mallApi.getMineDressStoreData(), new ApiCallBack<BaseResult<List<MerchandiseBean>>>() {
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

    public void exchangeGift(ArrayList<String> uid, String balance, String goodsId, int goodNum, String goodsType, String goodsSubType) {
        if (!isViewAttached()) {
            return;
        }
        // Four of the String arguments are parsed before any request is made. For example, balance
        // "120" and goodsId "35" become the ints 120 and 35. A null or non-numeric value such as
        // "abc" throws NumberFormatException here, which nothing in this method catches.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("uids", uid);
        params.put("balance",Integer.parseInt(balance));
        params.put("goodsId", Integer.parseInt(goodsId));
        params.put("goodsNum", goodNum);
        params.put("goodsType", Integer.parseInt(goodsType));
        params.put("goodsSubType", Integer.parseInt(goodsSubType));
        // buildBody is called statically on AbsBasePresenter and turns the ordered map into the
        // request body.
        RequestBody body = AbsBasePresenter.buildBody(params);
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        addSubScription(mallApi.exchangeGiftByIntegral(body), new ApiCallBack<BaseResult<GiveStoreResultBean>>() {
            @Override
            public void onSuccess(BaseResult<GiveStoreResultBean> result) {
                if (result.isSuccess()) {
                    // The GiveStoreResultBean from the exchange goes to onGiveResult.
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

    public void dressUp(String goodNum, int goodsType) {
        if (!isViewAttached()) {
            return;
        }
        // The goodNum argument is sent under the key goodsId, and goodsType is sent under status.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("goodsId", goodNum);
        params.put("status",goodsType);
        RequestBody body = AbsBasePresenter.buildBody(params);
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        addSubScription(mallApi.gotoDressUpStore(body), new ApiCallBack<BaseResult<DressUpStoreResultBean>>() {
            @Override
            public void onSuccess(BaseResult<DressUpStoreResultBean> result) {
                if (result.isSuccess()) {
                    // The callback captures goodsType and passes it back with the result, so the
                    // view learns which status this reply belongs to.
                    getView().onDressUpResult(result.data,goodsType);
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
