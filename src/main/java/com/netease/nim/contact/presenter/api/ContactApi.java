package com.netease.nim.contact.presenter.api;

import com.velvifen.commonlibrary.base.BaseResult;

import io.reactivex.k;

import okhttp3.h0;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ContactApi {

    /**
     * This is the same path that `ProSettingApi.checkMemoPermission` posts to.
     */
    @POST("me/memo")
    k<BaseResult<Object>> meMemo(@Body h0 params);
}
