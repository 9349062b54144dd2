/*
 * Exchanges one-click login tokens for a SmsLoginBean by packing token, opToken, operator name and
 * pid into a JSON body posted through LoginApi.oneLogin. It performs no view attachment check and
 * never touches a view. Instead the caller supplies a BasePresenter.Action, which receives the
 * bean on success, or a message and code on a refused reply or a transport failure.
 */
package com.velvifen.miyou.sessions.login.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class OneClickLoginPresenter<T> extends BasePresenter<T> {


    public void oneClickLogin(String token, String opToken, String opName, String pid, final BasePresenter.Action<SmsLoginBean> action) {

        Map<String, Object> tokenMap = new LinkedHashMap<>();
        tokenMap.put("token", token);
        tokenMap.put("opToken", opToken);
        // The opName argument is sent under the key operator.
        tokenMap.put("operator", opName);
        tokenMap.put("pid", pid);
        JSONObject jsonObject = new JSONObject(tokenMap);
        String content = jsonObject.toString();
        RequestBody postBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), content);
        addSubScription(
                ApiFactory.retrofit().create(LoginApi.class).oneLogin(postBody),
                new ApiCallBack<BaseResult<SmsLoginBean>>() {
                    @Override
                    public void onSuccess(BaseResult<SmsLoginBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            // The action must be non-null, because every outcome invokes it
                            // directly.
                            action.successCallback(baseResult.data);
                        } else {
                            action.failureCallback(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFailure(String s, int code) {
                        // Transport failures and refused replies reach the same failureCallback,
                        // so the caller tells them apart only by message and code.
                        action.failureCallback(s, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });


    }
}
