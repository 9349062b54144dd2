/*
 * Declares two Retrofit POST endpoints that take a prebuilt request body; checkMemoPermission uses
 * me/memo, the same path as ContactApi.meMemo, and memo uses im/memo.
 */
package com.netease.nim.contact.presenter.api;

import com.velvifen.commonlibrary.base.BaseResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProSettingApi {

    @POST("me/memo")
    Observable<BaseResult<Object>> checkMemoPermission(@Body RequestBody params);

    @POST("im/memo")
    Observable<BaseResult<Object>> memo(@Body RequestBody params);
}
