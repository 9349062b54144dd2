/*
 * Retrofit GET endpoints for the gift catalogue, in a plain and a type-filtered form, and for the
 * user's backpack. Each returns an RxJava 2 Observable of BaseResult.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.BackPackListBean;
import com.velvifen.commonlibrary.network.bean.GiftListBean;
import com.velvifen.commonlibrary.network.bean.GiftListNewBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backpack reply is a bare list of BackPackListBean, while both gift lists come wrapped in a
 * single bean.
 */
public interface GiftApi {
    /**
     * 礼物列表
     */
    @GET("gift/giftList")
    Observable<BaseResult<GiftListBean>> GiftListData();


    /**
     * 新礼物列表
     */
    @GET("gift/giftListNew")
    Observable<BaseResult<GiftListNewBean>> getGiftListNewData(@Query("type") int type);

    /**
     * 背包列表
     */
    @GET("gift/bag")
    Observable<BaseResult<List<BackPackListBean>>> BackPackListData();
}
