package com.netease.nim.contact.presenter.api;

import com.velvifen.commonlibrary.base.BaseResult;

import io.reactivex.k;

import okhttp3.h0;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProSettingApi {

    /**
     * This shares the "me/memo" path with `ContactApi.meMemo`. Only `memo` below uses "im/memo".
     */
    @POST("me/memo")
    k<BaseResult<Object>> checkMemoPermission(@Body h0 params);

    @POST("im/memo")
    k<BaseResult<Object>> memo(@Body h0 params);
}
