package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.SearchUserResultBean;
import com.velvifen.commonlibrary.network.bean.DressUpStoreResultBean;
import com.velvifen.commonlibrary.network.bean.GiveStoreResultBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseBean;
import com.velvifen.commonlibrary.network.bean.MerchandiseColumuListBean;
import com.velvifen.commonlibrary.network.bean.StoreBean;

import io.reactivex.k;

import java.util.List;

import okhttp3.h0;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Mall and bag endpoints, all resolved under /api/ from the host root because of the leading
 * slash. List calls pass type as a string and page by offset. Buy, send and exchange calls post a
 * caller-built body and return GiveStoreResultBean.
 */
public interface MallApi {
    //（背包）
    @GET("/api/goods/bag")
    k<BaseResult<List<MerchandiseBean>>> getMineDressStoreData();

    //（道具背包）
    @GET("/api/goods/propBag")
    k<BaseResult<List<MerchandiseBean>>> getMinePropBagData();

    //（商城列表）
    @GET("/api/mall/goodsList")
    k<BaseResult<StoreBean>> getDressStoreData(@Query("type") String type, @Query("offset") int offset);

    //（搜索用户）
    @GET("/api/im/searchSweetUser")
    k<BaseResult<SearchUserResultBean>> searchUserByKeywordStore(@Query("content") String content);

    //（兑换商城列表）
    @GET("/api/balanceMall/goodsList")
    k<BaseResult<StoreBean>> getExchangeMallShopData(@Query("type") String type, @Query("offset") int offset);

    //（商城搜索框下面分栏）
    @GET("/api/mall/goodsColumnList")
    k<BaseResult<MerchandiseColumuListBean>> getStoreColumnList();


    //（兑换商城搜索框下面分栏）
    @GET("/api/balanceMall/goodsColumnList")
    k<BaseResult<MerchandiseColumuListBean>> getExchangeMallColumnList();


    //（赠送商品给好友）
    @POST("/api/goods/send")
    k<BaseResult<GiveStoreResultBean>> giveStoreForFriends(@Body h0 body);

    //（为自己购买商品）
    @POST("/api/goods/buy")
    k<BaseResult<GiveStoreResultBean>> giveStoreForMySelf(@Body h0 body);

    //（积分兑换商品）
    @POST("/api/goods/exchangeBuy")
    k<BaseResult<GiveStoreResultBean>> exchangeGiftByIntegral(@Body h0 body);

    //（积分兑换商品并赠送）
    @POST("/api/goods/exchangeSend")
    k<BaseResult<GiveStoreResultBean>> exchangeGiveGiftByIntegral(@Body h0 body);

    /**
     * Posts to goods/use; unlike the buy and send calls above, it returns DressUpStoreResultBean.
     */
    @POST("/api/goods/use")
    k<BaseResult<DressUpStoreResultBean>> gotoDressUpStore(@Body h0 body);
}
