/*
 * Retrofit POST endpoints for matching: joining or cancelling, and answering a match by accepting,
 * refusing or ignoring it. Only accept returns a payload, AcceptMatchBean.
 */
package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.AcceptMatchBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call takes a caller-built RequestBody, and the absolute "/api/match/..." paths replace the
 * base URL's path.
 */
public interface MatchApi {

    //加入速配
    @POST("/api/match/join")
    Observable<BaseResult<Object>> joinMatch(@Body RequestBody body);

    //取消速配
    @POST("/api/match/cancel")
    Observable<BaseResult<Object>> cancelMatch(@Body RequestBody body);

    //同意速配
    @POST("/api/match/accept")
    Observable<BaseResult<AcceptMatchBean>> acceptMatch(@Body RequestBody body);

    //拒绝速配
    @POST("/api/match/refuse")
    Observable<BaseResult<Object>> refuseMatch(@Body RequestBody body);

    //忽略速配
    @POST("/api/match/ignore")
    Observable<BaseResult<Object>> ignoreMatch(@Body RequestBody body);
}
