/*
 * Retrofit calls for dynamic posts: two GETs on dynamic/lists, both paged by offset and parsed
 * into RecDynamicBean, and a POST that creates a post from a body the caller builds.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.RecDynamicBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StoryApi {

    /**
     * 推荐动态
     * @return 推荐动态列表
     */
    @GET("dynamic/lists")
    Observable<BaseResult<RecDynamicBean>> recDynamicData(@Query("type") int type, @Query("offset") int dynamics);

    /**
     * Uses the same path as recDynamicData but sends a uid query instead of type, so one user's
     * list comes back in the same RecDynamicBean shape.
     */
    @GET("dynamic/lists")
    Observable<BaseResult<RecDynamicBean>> getDynamicList(@Query("uid") int uid, @Query("offset") int offset);

    /**
     * 创建动态
     * @param body 参数
     * @return 创建
     */
    @POST("dynamic/create")
    Observable<BaseResult<Object>> createStoryData(@Body RequestBody body);
}
