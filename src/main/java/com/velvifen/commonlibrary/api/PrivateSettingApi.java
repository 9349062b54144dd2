/*
 * Retrofit calls for private settings: a GET that reads them into a PrivateSettingBean, and a POST
 * that sends a body the caller builds.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.PrivateSettingBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PrivateSettingApi {

     @GET("setting")
     Observable<BaseResult<PrivateSettingBean>> getPrivateSetting();

     @POST("setting/set")
     Observable<BaseResult<Object>> setPrivateSetting(@Body RequestBody body);


}
