/*
 * Sends a new signature text to the server in one JSON request and reports the result to the
 * attached RetryView. Nothing is sent when no view is attached, and a response that reports
 * failure goes to onError with the server's desc and code.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.SettingApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.RetryView;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 个性签名编辑逻辑。
 */
public class SignaturePresenter extends AbsBasePresenter<RetryView> {

    /**
     * 保存个性签名。
     *
     * @param signature 签名文本
     */
    public void saveSignature(String signature) {
        if (!isViewAttached()) return;

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The signature is sent as given, with no trimming or length limit applied here.
        params.put("signature", signature);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        addSubScription(ApiFactory.retrofit().create(SettingApi.class).editSign(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    // Success is reported through onRetry with no payload, so the view is not
                    // given the saved text back.
                    getView().onRetry();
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
