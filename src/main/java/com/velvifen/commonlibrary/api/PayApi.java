package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.MoneyDetailListBean;
import com.velvifen.commonlibrary.network.bean.PayBean;
import com.velvifen.commonlibrary.network.bean.PayTypeBean;
import com.velvifen.commonlibrary.network.bean.WalletInfoBean;
import com.velvifen.commonlibrary.network.bean.WithDrawBean;
import com.velvifen.commonlibrary.network.bean.WxPayBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * getAliPayData and getWxPayData post to the same "pay/index" path, and the response is parsed
 * into whichever bean the called method declares. The caller must pick the method that matches the
 * payment type its body asks for, or the fields will not map. exchangeData and InviteData take the
 * URL per call, and an absolute URL replaces the base URL. InviteData returns the raw response
 * rather than a BaseResult, so its caller parses it. A null token or uid is left out of the query.
 */
public interface PayApi {

    /**
     * 支付方式列表
     *
     * @return 支付方式列表
     */
    @GET("pay/payTypeNew")
    Observable<BaseResult<PayTypeBean>> getPayTypeList();


    /**
     * 支付 使用支付宝
     *
     * @param body 参数
     * @return 支付
     */
    @POST("pay/index")
    Observable<BaseResult<PayBean>> getAliPayData(@Body RequestBody body);

    /**
     * 支付 使用微信
     *
     * @param body 参数
     * @return 得到支付信息
     */
    @POST("pay/index")
    Observable<BaseResult<WxPayBean>> getWxPayData(@Body RequestBody body);

    /**
     * 支付检查， 检查是否支付成功
     *
     * @param body 参数
     * @return 是否检查成功
     */
    @POST("pay/payCheck")
    Observable<BaseResult<Object>> payCheckData(@Body RequestBody body);


    /**
     * 钱包
     *
     * @return 钱包数据
     */
    @GET("me/cashSettingList")
    Observable<BaseResult<WalletInfoBean>> walletData();

    /**
     * 提现设置信息
     *
     */
    @GET("me/withdrawalInfo")
    Observable<BaseResult<WithDrawBean>> withDrawInfoData();

    /**
     * 余额不足
     * @param type 类型
     * @param id id
     * @param number 数量
     */
    @GET("/api/me/balanceAdviceCashSettingList")
    Observable<BaseResult<WalletInfoBean>> getWalletDataNotEnough(@Query("type") String type, @Query("id") String id, @Query("number") String number);

    /**
     * 提现
     *
     * @param body 参数
     * @return 提现
     */
    @POST("me/withdrawal")
    Observable<BaseResult<WithDrawBean>> withDrawData(@Body RequestBody body);

    /**
     * 明细
     *
     * @param type     明细种类
     * @param dynamics 页码
     * @return 流水明细
     */
    @GET("userLog/index")
    Observable<BaseResult<MoneyDetailListBean>> getUserLogListData(@Query("type") String type, @Query("offset") int dynamics);



    /**
     * 兑换码兑换
     *
     * @param body 参数
     * @return 兑换
     */
    @POST
    Observable<BaseResult<Object>> exchangeData(@Url String url, @Body RequestBody body);

    /**
     * 邀请数据
     */
    @GET
    Observable<ResponseBody> InviteData(@Url String url, @Query("token") String token, @Query("uid") String uid);


}
