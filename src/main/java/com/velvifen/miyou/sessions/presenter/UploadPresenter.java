/*
 * Wraps the upload endpoints used by other presenters: requesting upload parameters for a path,
 * optionally with a file extension, and sending a file's bytes to a given URL. Results go back
 * through a BasePresenter.Action's successCallback or failureCallback instead of a view, so
 * callers such as GreetingPresenter chain the steps themselves, creating a new instance for each
 * step. No view attachment is checked before a request starts.
 */
package com.velvifen.miyou.sessions.presenter;

import android.text.TextUtils;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.UploadApi;

import java.io.File;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 上传参数获取与文件上传
 */

public class UploadPresenter<T> extends BasePresenter<T> {

    static {
        // Creates the API once when the class loads; the instance is not kept.
        UploadApi uploadApi = ApiFactory.retrofit().create(UploadApi.class);
    }


    public void uploadParams(String path, final Action<UploadParamsBean> action) {
        addSubScription(ApiFactory.retrofit().create(UploadApi.class).uploadParams(path), new ApiCallBack<BaseResult<UploadParamsBean>>() {
            @Override
            public void onFailure(String message, int code) {
                // Only transport failures get the fixed fallback text; a server rejection below
                // passes data.desc through as it is, which may be empty.
                if (TextUtils.isEmpty(message)) {
                    message = "请求异常，请稍后再试";
                }
                action.failureCallback(message, code);

            }

            @Override
            public void onSuccess(BaseResult<UploadParamsBean> data) {
                if (data.isSuccess()) {
                    action.successCallback(data.data);
                } else {
                    action.failureCallback(data.desc, data.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void uploadVoice(String path, final Action<UploadParamsBean> action) {
        // Same as uploadParams, but the parameters come from getUploadParamsExt with the ".aac"
        // extension, so the path is paired with that file type.
        addSubScription(ApiFactory.retrofit().create(UploadApi.class).getUploadParamsExt(path, ".aac"), new ApiCallBack<BaseResult<UploadParamsBean>>() {
            @Override
            public void onFailure(String message, int code) {
                if (TextUtils.isEmpty(message)) {
                    message = "请求异常，请稍后再试";
                }
                action.failureCallback(message, code);

            }

            @Override
            public void onSuccess(BaseResult<UploadParamsBean> data) {
                if (data.isSuccess()) {
                    action.successCallback(data.data);
                } else {
                    action.failureCallback(data.desc, data.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void uploadImage(String url, File file, final Action<ResponseBody> action) {

        // A null media type leaves the body without its own Content-Type; OkHttp reads the file's
        // bytes from disk when the request is written.
        RequestBody body = RequestBody.create(null, file);
        // The response is a raw ResponseBody, not a BaseResult, so there is no isSuccess check:
        // any response that reaches onSuccess counts as a successful upload.
        addSubScription(ApiFactory.retrofit().create(UploadApi.class).uploadImage(url, body), new ApiCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                action.successCallback(responseBody);
            }

            @Override
            public void onFailure(String message, int code) {
                if (TextUtils.isEmpty(message)) {
                    message = "请求异常，请稍后再试";
                }
                action.failureCallback(message, code);

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
