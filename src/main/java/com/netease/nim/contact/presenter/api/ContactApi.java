/*
 * Declares the Retrofit endpoint that posts a prepared request body to me/memo and emits the
 * wrapped result as an RxJava Observable.
 */
package com.netease.nim.contact.presenter.api;

import com.velvifen.commonlibrary.base.BaseResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ContactApi {

    @POST("me/memo")
    Observable<BaseResult<Object>> meMemo(@Body RequestBody params);
}
