package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.CertBean;
import com.velvifen.commonlibrary.network.bean.CertTotalBean;
import com.velvifen.commonlibrary.network.bean.CertVideoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Describe:（认证相关）
 */
public interface AuthorizeApi {

    //认证状态
    @GET("me/cert/state")
    Observable<BaseResult<CertTotalBean>> getCertState();

    /**
     * 实名认证状态
     */
    @GET("me/realCert/state")
    Observable<BaseResult<CertBean>> getRealCertState();

    /**
     * 视频认证状态
     */
    @GET("me/videoCert/state")
    Observable<BaseResult<CertVideoBean>> getVideoCertState();

    /**
     * 真实姓名认证
     */
    @FormUrlEncoded
    @POST("me/realCert")
    Observable<BaseResult<Object>> nameAuthorizeData(@FieldMap Map<String, Object> map);

    /**
     * 视频认证提交
     */
    @POST("me/videoCert")
    Observable<BaseResult<Object>> postVideoCertData(@Body RequestBody body);
}
