/*
 * Sets a password by posting it as a JSON object through LoginApi, then tells SuccessView either
 * onSuccess or onError with the message and code.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.SuccessView;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 密码操作，请求类型为json
 */

public class JsonPasswordPresenter extends AbsBasePresenter<SuccessView> {

    public void addPassword(String password) {
        if (!isViewAttached()) return;
        LinkedHashMap params = new LinkedHashMap();
        params.put("password", password);
        // Instead of going through buildBody, the body is serialized here with org.json and sent
        // with an explicit JSON UTF-8 media type; for password "abc" the payload is
        // {"password":"abc"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        addSubScription(ApiFactory.retrofit().create(LoginApi.class).addPasswd(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> data) {
                if (data.isSuccess()) {
                    getView().onSuccess();
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
