/*
 * Sends a recording's URL, duration, size and remark to the server in one JSON request and reports
 * the result to the attached FileUploadView. If no view is attached, nothing is sent; otherwise
 * the call is registered through addSubScription and the server's success flag chooses between
 * onUploadComplete and onError.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.request.BaseUploadPresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.FileUploadView;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 录音文件上传及保存逻辑。
 */
public class AudioPresenter extends BaseUploadPresenter<FileUploadView> {

    /**
     * 保存录音信息。
     */
    public void saveAudio(String audioUrl, int audioTime, long audioSize, String content) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("url", audioUrl);
        params.put("duration", audioTime);
        params.put("size", audioSize);
        params.put("remark", content);
        // The four parameters are serialized with JSONObject and wrapped as a UTF-8 JSON request
        // body, so the server receives them as one object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        addSubScription(ApiFactory.retrofit().create(LoginApi.class).userAudioShow(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                // A response that arrives can still report failure; its desc and code then go to
                // onError, the same callback used for transport failures.
                if (result.isSuccess()) {
                    getView().onUploadComplete();
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

}
