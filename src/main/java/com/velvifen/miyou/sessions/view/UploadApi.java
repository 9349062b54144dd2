/*
 * Retrofit interface with RxJava Observables for uploads. The two GET calls fetch upload
 * parameters for a type, one also passing a file extension. The PUT sends a request body to a full
 * URL supplied by the caller, bypassing the base URL.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UploadApi {

    @GET("upload/getUploadParams")
    io.reactivex.Observable<BaseResult<UploadParamsBean>> uploadParams(@Query("type") String type);

    @GET("upload/getUploadParams")
    io.reactivex.Observable<BaseResult<UploadParamsBean>> getUploadParamsExt(@Query("type") String type, @Query("ext") String ext);


    /**
     * Returns the raw response body rather than a BaseResult, because the target URL is passed in
     * per call.
     */
    @PUT
    io.reactivex.Observable<ResponseBody> uploadImage(@Url String url, @Body RequestBody requestBody);

}
