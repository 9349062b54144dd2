package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.PrivateSettingBean;

import io.reactivex.k;

import okhttp3.h0;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PrivateSettingApi {

     /**
      * Relative path, resolved under the base URL's path.
      */
     @GET("setting")
     k<BaseResult<PrivateSettingBean>> getPrivateSetting();

     /**
      * Posts to "setting/set", a separate path from the read.
      */
     @POST("setting/set")
     k<BaseResult<Object>> setPrivateSetting(@Body h0 body);


}
