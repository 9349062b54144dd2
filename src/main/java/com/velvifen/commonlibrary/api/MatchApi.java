package com.velvifen.commonlibrary.api;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.network.bean.AcceptMatchBean;

import io.reactivex.k;

import okhttp3.h0;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Match calls, all POST under /api/match from the host root; only accept returns data, the others
 * an Object result.
 */
public interface MatchApi {

    //加入速配
    @POST("/api/match/join")
    k<BaseResult<Object>> joinMatch(@Body h0 body);

    //取消速配
    @POST("/api/match/cancel")
    k<BaseResult<Object>> cancelMatch(@Body h0 body);

    //同意速配
    @POST("/api/match/accept")
    k<BaseResult<AcceptMatchBean>> acceptMatch(@Body h0 body);

    //拒绝速配
    @POST("/api/match/refuse")
    k<BaseResult<Object>> refuseMatch(@Body h0 body);

    //忽略速配
    @POST("/api/match/ignore")
    k<BaseResult<Object>> ignoreMatch(@Body h0 body);
}
