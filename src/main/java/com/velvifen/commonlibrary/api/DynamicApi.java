/*
 * Retrofit endpoints for the dynamic feed: paged home and per-user lists, liking, publish
 * permission lookups, visibility changes, creating posts and deleting posts. Each call returns an
 * RxJava 2 Observable of BaseResult wrapping the typed payload. The POST bodies are RequestBody
 * objects built by the caller, so field names and encoding live with the callers.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.network.bean.PublishSettingBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * These paths have no leading slash, so Retrofit appends them to the base URL's path.
 * deleteDynamic sends its id as a query string on a DELETE with no body.
 */
public interface DynamicApi {

    //首页动态列表
    @GET("dynamic/lists")
    Observable<BaseResult<DynamicListBean>> getLists(@Query("type") int type, @Query("offset") int offset);

    //个人动态列表
    @GET("userDynamic")
    Observable<BaseResult<DynamicListBean>> getUserDynamic(@Query("userId") int userId, @Query("offset") int offset);

    //点赞（或取消点赞）动态
    @POST("dynamic/like")
    Observable<BaseResult<Object>> likeDynamic(@Body RequestBody body);

    //获取发布动态的权限设置
    @GET("dynamic/permission")
    Observable<BaseResult<List<PublishSettingBean>>> getDynamicPermission();

    //修改动态可见权限
    @POST("dynamic/visiblePermission")
    Observable<BaseResult<Object>> postDynamicVisible(@Body RequestBody body);

    //发布动态
    @POST("dynamic/create")
    Observable<BaseResult<Object>> postCreate(@Body RequestBody body);

    //删除自己的动态
    @DELETE("dynamic")
    Observable<BaseResult<Object>> deleteDynamic(@Query("id") int id);

    //查看发布动态权限
    @GET("dynamic/check")
    Observable<BaseResult<Object>> dynamicCheck();
}
