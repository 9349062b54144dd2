/*
 * Manages a user's greeting messages: loading the list, deleting one, and adding greetings whose
 * content is an uploaded image or voice file. Media uploads run as a three-step chain: fetch
 * upload parameters through a fresh UploadPresenter, send the file to the signed URL those
 * parameters give, then register the resulting final URL with addGreetingMessage2. Each step
 * starts only from the previous step's success callback, and a failure at any step ends the chain
 * at the view's onError. Successful adds notify onGreetingEnd and successful deletes notify
 * onGreetingStart.
 */
package com.velvifen.miyou.sessions.presenter;

import android.text.TextUtils;

import com.velvifen.commonlibrary.api.SettingApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.GreetingInfoBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.GreetingView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 打招呼消息
 */

public class GreetingPresenter extends AbsBasePresenter<GreetingView> {


    public void loadGreetingMessageList(final String userId) {
        if (!isViewAttached()) return;
        // The userId is captured so showGreetingList receives the id the list was fetched for,
        // alongside the server's list.
        addSubScription(ApiFactory.retrofit().create(SettingApi.class).getGreetingMessageList(userId), new ApiCallBack<BaseResult<List<GreetingInfoBean<Object>>>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<List<GreetingInfoBean<Object>>> data) {
                if (data.isSuccess()) {
                    getView().showGreetingList(data.data, userId);
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFinish() {

            }

        });
    }


    /**
     * Posts an already-assembled parameter map as a new greeting; both upload chains end here, and
     * on success the view is told only through onGreetingEnd, without the response data.
     */
    public void addGreetingMessage2(LinkedHashMap<String, Object> params) {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(SettingApi.class).addGreetingMessage(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> data) {
                if (data.isSuccess()) {
                    getView().onGreetingEnd();
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public void deleteGreetingMessage(String id) {
        if (!isViewAttached()) return;
        // A raw map holding just the greeting id becomes the request body through buildBody; on
        // success the view gets onGreetingStart.
        LinkedHashMap params = new LinkedHashMap();
        params.put("id", id);
        addSubScription(ApiFactory.retrofit().create(SettingApi.class).delGreetingMessageById(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> data) {
                if (data.isSuccess()) {
                    getView().onGreetingStart();
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public void uploadUserImage(final File file) {
        if (!isViewAttached()) return;
        // Asks for upload parameters under the "user" path; the returned bean supplies the signed
        // URL and the final URL that uploadImage3 reads.
        new UploadPresenter<>().uploadParams("user", new BasePresenter.Action<UploadParamsBean>() {
            @Override
            public void successCallback(UploadParamsBean paramsBean) {
                uploadImage3(paramsBean, file);
            }

            @Override
            public void failureCallback(String message, int code) {
                // The upload helper can pass a server desc through unchanged, and that desc may be
                // empty, so an empty message is replaced with a fixed fallback before it reaches
                // the view.
                if (TextUtils.isEmpty(message)) {
                    message = "请求异常，请稍后再试";
                }
                getView().onError(message, code);
            }
        });
    }

    public void uploadVoice(final File file, final int duration , final int size) {
        if (!isViewAttached()) return;
        // Voice parameters are requested under the "voice" path; duration and size are not sent at
        // this step but are held by the callback for the final add request.
        new UploadPresenter<>().uploadVoice("voice", new BasePresenter.Action<UploadParamsBean>() {
            @Override
            public void successCallback(UploadParamsBean paramsBean) {
                uploadVoiceFile(paramsBean, file, duration, size);
            }

            @Override
            public void failureCallback(String message, int code) {
                if (TextUtils.isEmpty(message)) {
                    message = "请求异常，请稍后再试";
                }
                getView().onError(message, code);
            }
        });
    }


    /**
     * 上传图片后添加为打招呼消息
     */
    protected void uploadImage3(final UploadParamsBean paramsBean, File file) {
        if (!isViewAttached()) return;
        String signUrl = paramsBean.getSignURL();
        // The file goes to the signed URL first; only after that upload succeeds is the final URL
        // registered as a greeting with type 2, so a failed upload never creates a greeting.
        new UploadPresenter<>().uploadImage(signUrl, file, new BasePresenter.Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody responseBody) {
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("url", paramsBean.getFinalUrl());
                params.put("type", 2);
                addGreetingMessage2(params);

            }

            @Override
            public void failureCallback(String message, int code) {
                if (TextUtils.isEmpty(message)) {
                    message = "请求异常，请稍后再试";
                }
                getView().onError(message, code);
            }
        });
    }

    private void uploadVoiceFile(final UploadParamsBean paramsBean, File file, final int duration, final int size) {
        if (!isViewAttached()) return;
        String signUrl = paramsBean.getSignURL();
        // Voice files reuse the same file-upload call as images; the greeting is then added with
        // type 3 plus the dur and size values passed into uploadVoice.
        new UploadPresenter<>().uploadImage(signUrl, file, new BasePresenter.Action<ResponseBody>() {
            @Override
            public void successCallback(ResponseBody responseBody) {
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("url", paramsBean.getFinalUrl());
                params.put("type", 3);
                params.put("dur", duration);
                params.put("size", size);
                addGreetingMessage2(params);

            }

            @Override
            public void failureCallback(String message, int code) {
                if (TextUtils.isEmpty(message)) {
                    message = "请求异常，请稍后再试";
                }
                getView().onError(message, code);
            }
        });
    }
}
