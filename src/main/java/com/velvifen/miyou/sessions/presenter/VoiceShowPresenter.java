/*
 * Uploads a recorded voice show and registers it with the server, and can delete it, for an
 * OperationView. Sending is a three-step chain of callbacks. sendVoice fetches upload parameters
 * of kind "voice". uploadVoiceFile puts the file to the signed URL. submitVoiceShow then posts the
 * final URL with a fixed remark, the duration and the size through SettingApi. Each step checks
 * attachment before it starts, and a failure at any step ends the chain with onError.
 */
package com.velvifen.miyou.sessions.presenter;

import android.text.TextUtils;

import com.velvifen.commonlibrary.api.SettingApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.OperationView;

import java.io.File;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

public class VoiceShowPresenter extends AbsBasePresenter<OperationView> {

    /**
     * 上传语音秀
     */
    public void sendVoice(File file, int duration, int size) {
        // Nothing in the chain starts unless a view is attached at call time.
        if (!isViewAttached()) return;

        // A new UploadPresenter is created for each request, with its type argument inferred.
        new UploadPresenter<>().uploadVoice("voice", new BasePresenter.Action<UploadParamsBean>() {
            @Override
            public void successCallback(UploadParamsBean uploadParamsBean) {
                // file, duration and size are captured by this callback and passed on once the
                // parameters arrive.
                uploadVoiceFile(uploadParamsBean, file,duration,size);
            }

            @Override
            public void failureCallback(String msg, int code) {
                // An empty or null message is replaced by a fixed fallback text before it is
                // reported.
                if (TextUtils.isEmpty(msg)) {
                    msg = "请求异常，请稍后再试";
                }
                getView().onError(msg, code);
            }
        });
    }

    /**
     * 上传语音秀
     */
    private void uploadVoiceFile(UploadParamsBean uploadParamsBean, File  file, int duration, int size) {
        // Checked again here because the parameter request may finish after the view has gone.
        if (!isViewAttached()) return;
        // The file is sent to this signed URL; the final URL is what gets stored on the server.
        String signURL = uploadParamsBean.getSignURL();
        new UploadPresenter<OperationView>()
                .uploadImage(signURL, file, new BasePresenter.Action<ResponseBody>() {
                    @Override
                    public void successCallback(ResponseBody responseBody) {

                        // The record holds the final URL, not the signed one, with the caller's
                        // duration and size unchanged. Keys keep insertion order: url, remark,
                        // duration, size.
                        LinkedHashMap<String, Object> mParams=new LinkedHashMap<>();
                        mParams.put("url", uploadParamsBean.getFinalUrl());
                        // The remark is the same fixed text for every voice show.
                        mParams.put("remark", "用户语音秀");
                        mParams.put("duration", duration);
                        mParams.put("size", size);
                        // The server record is created only after the file itself has been
                        // uploaded.
                        submitVoiceShow(mParams);
                    }

                    @Override
                    public void failureCallback(String msg, int code) {
                        // Same fallback text as in the first step, so an upload failure reports a
                        // non-empty message.
                        if (TextUtils.isEmpty(msg)) {
                            msg = "请求异常，请稍后再试";
                        }
                        getView().onError(msg, code);
                    }
                });
    }

    /**
     * 提交 上传语音
     */
    private void submitVoiceShow(LinkedHashMap<String, Object> mParams) {
        // Last attachment check of the chain, made just before the record request is built.
        if (!isViewAttached()) return;

        addSubScription(ApiFactory.retrofit().create(SettingApi.class)
                        .addUserVoiceShow(buildBody(mParams)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<Object> baseResult) {
                        if (baseResult.isSuccess()) {
                            getView().onActionFailure();
                        } else {
                            // A refusal at this final step leaves the uploaded file unregistered
                            // and reports the server's desc and code.
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Removes the user's voice show with a request that takes no parameters.
     */
    public void deleteVoiceShow() {
        if (!isViewAttached()) return;

        addSubScription(ApiFactory.retrofit().create(SettingApi.class)
                        .delUserVoiceShow(),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<Object> baseResult) {
                        if (baseResult.isSuccess()) {
                            // Deletion returns no data; success is reported only through
                            // onActionSuccess.
                            getView().onActionSuccess();
                        } else {
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
