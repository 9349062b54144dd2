/*
 * Retrofit endpoints for the shop. They cover owned goods and the prop backpack, paged goods lists
 * and column tabs for both the regular mall and the points mall, and user search for gifting. They
 * also cover buying for oneself or a friend, exchanging points for goods for oneself or a friend,
 * and using an owned item. Every path is absolute ("/api/..."), so it replaces the base URL's
 * path. Replies are RxJava 2 Observables of BaseResult.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The regular and points malls mirror each other. Each has a column-list call, a list call taking
 * type and offset, and a self/friend purchase pair returning GiveStoreResultBean, so one screen
 * can serve either mall by picking which set of methods it calls.
 */
public interface MallApi {
    //（背包）
    @GET("/api/goods/bag")
    Observable<BaseResult<List<MerchandiseBean>>> getMineDressStoreData();

    //（道具背包）
    @GET("/api/goods/propBag")
    Observable<BaseResult<List<MerchandiseBean>>> getMinePropBagData();

    //（商城列表）
    @GET("/api/mall/goodsList")
    Observable<BaseResult<StoreBean>> getDressStoreData(@Query("type") String type, @Query("offset") int offset);

    //（搜索用户）
    @GET("/api/im/searchSweetUser")
    Observable<BaseResult<SearchUserResultBean>> searchUserByKeywordStore(@Query("content") String content);

    //（兑换商城列表）
    @GET("/api/balanceMall/goodsList")
    Observable<BaseResult<StoreBean>> getExchangeMallShopData(@Query("type") String type, @Query("offset") int offset);

    //（商城搜索框下面分栏）
    @GET("/api/mall/goodsColumnList")
    Observable<BaseResult<MerchandiseColumuListBean>> getStoreColumnList();


    //（兑换商城搜索框下面分栏）
    @GET("/api/balanceMall/goodsColumnList")
    Observable<BaseResult<MerchandiseColumuListBean>> getExchangeMallColumnList();


    //（赠送商品给好友）
    @POST("/api/goods/send")
    Observable<BaseResult<GiveStoreResultBean>> giveStoreForFriends(@Body RequestBody body);

    //（为自己购买商品）
    @POST("/api/goods/buy")
    Observable<BaseResult<GiveStoreResultBean>> giveStoreForMySelf(@Body RequestBody body);

    //（积分兑换商品）
    @POST("/api/goods/exchangeBuy")
    Observable<BaseResult<GiveStoreResultBean>> exchangeGiftByIntegral(@Body RequestBody body);

    //（积分兑换商品并赠送）
    @POST("/api/goods/exchangeSend")
    Observable<BaseResult<GiveStoreResultBean>> exchangeGiveGiftByIntegral(@Body RequestBody body);

    /**
     * Applies an owned item through a caller-built body. Unlike the purchase calls, its reply is
     * DressUpStoreResultBean.
     */
    @POST("/api/goods/use")
    Observable<BaseResult<DressUpStoreResultBean>> gotoDressUpStore(@Body RequestBody body);
}
