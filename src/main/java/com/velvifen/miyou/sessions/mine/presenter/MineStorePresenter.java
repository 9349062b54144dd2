/*
 * Serves a friend-search screen that also buys, exchanges, gives and wears store goods, reporting
 * everything to a FriendSearchView. It loads nearby friends through MineApi, and it searches
 * users, loads store pages, columns and the user's dress items through MallApi. It also exchanges
 * goods for oneself or as a gift, gives goods to friends or to oneself, and sets an item's
 * dress-up status. Each method checks isViewAttached, builds a fresh client, and registers the
 * request with addSubScription. Its callback sends successful data to a matching view method, or
 * sends desc and code to onError. No fields are declared, so calls do not depend on one another.
 */
package com.velvifen.miyou.sessions.mine.presenter;

import com.velvifen.commonlibrary.api.MallApi;
import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.bean.StoreBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.mine.view.impl.FriendSearchView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Bound to FriendSearchView, so getView() in each callback returns that type.
 */
public class MineStorePresenter extends AbsBasePresenter<FriendSearchView> {

    public void loadNearFriends(int page, final boolean isRefresh) {
        if (!isViewAttached()) {
            return;
        }
        MineApi nearbyFriendApi = ApiFactory.retrofit().create(MineApi.class);
        // The page number is passed to getNearFriendsList, and isRefresh is handed back with the
        // NearFriendResult.
        addSubScription(nearbyFriendApi.getNearFriendsList(page), new ApiCallBack<BaseResult<NearFriendResult>>() {
            @Override
            public void onSuccess(BaseResult<NearFriendResult> result) {
                if (result.isSuccess()) {
                    getView().onNearFriendsLoaded(result.data, isRefresh);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Transport failures and server rejections both end in onError.
                getView().onError(errorMsg, errorCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    public void searchUser(String searchKey) {
        if (!isViewAttached()) {
            return;
        }
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        // searchKey is sent unchanged; this method does no trimming or empty check.
        addSubScription(mallApi.searchUserByKeywordStore(searchKey), new ApiCallBack<BaseResult<SearchUserResultBean>>() {
            @Override
            public void onSuccess(BaseResult<SearchUserResultBean> result) {
                if (result.isSuccess()) {
                    // The whole SearchUserResultBean goes to onSearchResult.
                    getView().onSearchResult(result.data);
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
        // A null columnId becomes the text "null" through String.valueOf.
        addSubScription(mallApi.getDressStoreData(String.valueOf(columnId), type), new ApiCallBack<BaseResult<StoreBean>>() {
            @Override
            public void onSuccess(BaseResult<StoreBean> result) {
                if (result.isSuccess()) {
                    // The StoreBean goes to onStoreLoaded with the isRefresh the caller gave.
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

    public void loadMineDressStore(Integer columnId, Integer type, final boolean isRefresh) {
        if (!isViewAttached()) {
            return;
        }
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        // getMineDressStoreData takes no arguments. The list of MerchandiseBean is delivered with
        // isRefresh.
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

    public void loadStoreColumns() {
        if (!isViewAttached()) {
            return;
        }
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        // This uses getStoreColumnList, and the result goes to onColumnListLoaded.
        addSubScription(mallApi.getStoreColumnList(), new ApiCallBack<BaseResult<MerchandiseColumuListBean>>() {
            @Override
            public void onSuccess(BaseResult<MerchandiseColumuListBean> result) {
                if (result.isSuccess()) {
                    getView().onColumnListLoaded(result.data);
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
        // balance, goodsId, goodsType and goodsSubType go through Integer.parseInt before the
        // request. For example, goodsType "2" becomes 2, while null or "two" throws
        // NumberFormatException out of this method.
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
                    // The exchange result goes to onGiveResult.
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

    public void exchangeGiveGift(ArrayList<String> uid, String balance, String goodsId, int goodNum, String goodsType, String goodsSubType) {
        if (!isViewAttached()) {
            return;
        }
        // The body matches the one built in exchangeGift, key for key and with the same parsing.
        // Only the endpoint, exchangeGiveGiftByIntegral, and the view method differ.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("uids", uid);
        params.put("balance",Integer.parseInt(balance));
        params.put("goodsId", Integer.parseInt(goodsId));
        params.put("goodsNum", goodNum);
        params.put("goodsType", Integer.parseInt(goodsType));
        params.put("goodsSubType", Integer.parseInt(goodsSubType));
        RequestBody body = AbsBasePresenter.buildBody(params);
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        addSubScription(mallApi.exchangeGiveGiftByIntegral(body), new ApiCallBack<BaseResult<GiveStoreResultBean>>() {
            @Override
            public void onSuccess(BaseResult<GiveStoreResultBean> result) {
                if (result.isSuccess()) {
                    // The result goes to onGiveSent, not onGiveResult, so the view can tell this
                    // exchange from the one in exchangeGift.
                    getView().onGiveSent(result.data);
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

    /**
     * 赠送道具
     */
    public void giveStoreToFriends(ArrayList<String> uid, String goodsId, int goodNum) {
        // With no view attached, the give request is never built.
        if (!isViewAttached()) {
            return;
        }
        // goodsId is sent as the String passed in, with no parsing, so this path cannot throw
        // NumberFormatException.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("uids", uid);
        params.put("goodsId", goodsId);
        params.put("goodsNum", goodNum);
        RequestBody body = AbsBasePresenter.buildBody(params);
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        addSubScription(mallApi.giveStoreForFriends(body), new ApiCallBack<BaseResult<GiveStoreResultBean>>() {
            @Override
            public void onSuccess(BaseResult<GiveStoreResultBean> result) {
                if (result.isSuccess()) {
                    // The result goes to onGiveResult2, the view method that giveStoreToSelf also
                    // uses.
                    getView().onGiveResult2(result.data);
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


    public void giveStoreToSelf(ArrayList<String> uid, String goodsId, int goodNum, String goodstype, String subtype) {
        if (!isViewAttached()) {
            return;
        }
        // goodstype and subtype are sent as Strings, unlike in the exchange methods, which convert
        // them with Integer.parseInt.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("uids", uid);
        params.put("goodsId", goodsId);
        params.put("goodsNum", goodNum);
        params.put("goodsType", goodstype);
        params.put("goodsSubType", subtype);
        RequestBody body = AbsBasePresenter.buildBody(params);
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        addSubScription(mallApi.giveStoreForMySelf(body), new ApiCallBack<BaseResult<GiveStoreResultBean>>() {
            @Override
            public void onSuccess(BaseResult<GiveStoreResultBean> result) {
                if (result.isSuccess()) {
                    // This shares onGiveResult2 with giveStoreToFriends, so the view method alone
                    // does not reveal which give finished.
                    getView().onGiveResult2(result.data);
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
        // The goodNum argument goes out under goodsId, and goodsType goes out under status.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("goodsId", goodNum);
        params.put("status",goodsType);
        RequestBody body = AbsBasePresenter.buildBody(params);
        MallApi mallApi = ApiFactory.retrofit().create(MallApi.class);
        addSubScription(mallApi.gotoDressUpStore(body), new ApiCallBack<BaseResult<DressUpStoreResultBean>>() {
            @Override
            public void onSuccess(BaseResult<DressUpStoreResultBean> result) {
                if (result.isSuccess()) {
                    // The callback captures goodsType and returns it with the
                    // DressUpStoreResultBean, so the view can match the reply to the status it
                    // asked for.
                    getView().onDressUpResult(result.data,goodsType);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // A failed status change is reported through onError like every other request
                // here.
                getView().onError(errorMsg, errorCode);
            }
            @Override
            public void onFinish() {
            }
        });

    }

}
