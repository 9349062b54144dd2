/*
 * Wraps UserApi requests for the IM presenters: chatUpUser, fetching upload parameters, a raw file
 * upload to a given URL, and a user-detail lookup. Each request subscribes through
 * BasePresenter.addSubScription and forwards its result to an Action. IMPresenter chains
 * uploadParams and then uploadImage to send an image. uploadParams and uploadImage replace an
 * empty failure message with a generic retry text before calling back.
 */
package com.velvifen.commonlibrary.im.presenter;

import android.text.TextUtils;

import com.velvifen.commonlibrary.api.UserApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UserPresenter<T> extends BasePresenter<T> {

    /**
     * The upload type that IMPresenter.uploadGreetingImage passes to uploadParams.
     */
    public static final String TYPE_USER = "user";

    /**
     * The Action is typed Object and receives the whole BaseResult, not its data field, so callers
     * unwrap it themselves.
     */
    public void chatUpUser(String targetId, final Action<Object> callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("targetId", targetId);
        addSubScription(ApiFactory.retrofit().create(UserApi.class).chatUpUser(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult<Object> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //获取上传参数
    public void uploadParams(String type, final Action<UploadParamsBean> callback) {
        // type is passed straight to UserApi.uploadParams; a successful result hands its
        // UploadParamsBean data to the callback.
        addSubScription(ApiFactory.retrofit().create(UserApi.class).uploadParams(type), new ApiCallBack<BaseResult<UploadParamsBean>>() {
            @Override
            public void onSuccess(BaseResult<UploadParamsBean> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求异常，请稍后再试";
                }
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //阿里云上传
    public void uploadImage(String url, File file, final Action<ResponseBody> callback) {
        // The raw file bytes go with a null media type to the full url given, which in IMPresenter
        // is the signed URL from uploadParams.
        RequestBody requestFile = RequestBody.create(null, file);
        // The response is a plain ResponseBody, not a BaseResult, so there is no isSuccess check:
        // any response that reaches onSuccess counts as a successful upload.
        addSubScription(ApiFactory.retrofit().create(UserApi.class).uploadImage(url, requestFile), new ApiCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody baseResult) {
                callback.successCallback(baseResult);
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求异常，请稍后再试";
                }
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /***
     * 获取用户详情
     */
    public void userDetail(String targetId, final Action<T> callback) {
        // targetId is passed as a direct argument, and the data field, typed by the presenter's T,
        // goes to the callback.
        addSubScription(ApiFactory.retrofit().create(UserApi.class).userDetailsData(targetId), new ApiCallBack<BaseResult<T>>() {
            @Override
            public void onSuccess(BaseResult<T> baseResult) {
                if (baseResult.isSuccess()) {
                    callback.successCallback(baseResult.data);
                } else {
                    callback.failureCallback(baseResult.desc, baseResult.code);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                callback.failureCallback(msg, errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
