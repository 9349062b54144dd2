/*
 * Backs the SMS login view with three separate requests: sending a verification code, logging in
 * by password and logging in by SMS code. Each call returns at once when no SmsLoginView is
 * attached, then registers one LoginApi request through addSubScription and splits the reply by
 * isSuccess(). Both login paths report success through the same onSmsLoginSuccess with the
 * SmsLoginBean payload. Every failure, whether a refused reply or a transport error, ends in
 * onError with a message and code. The three requests encode their parameters in different ways.
 */
package com.velvifen.miyou.sessions.login.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.SmsCodeEnum;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.login.view.SmsLoginView;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginPresenter extends AbsBasePresenter<SmsLoginView> {
    public LoginPresenter() {
        super();
    }


    /**
     * The enum is converted through getValue() before it goes into the map, so the server receives
     * that value rather than the constant itself.
     */
    public void sendSmsCode(String phone, SmsCodeEnum codeEnum) {
        if (!isViewAttached()) {
            return;
        }
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("phoneCheckCodeType", codeEnum.getValue());

        addSubScription(ApiFactory.retrofit().create(LoginApi.class).smsData(AbsBasePresenter.buildBody(paramsMap)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (baseResult.isSuccess()) {
                    getView().onCodeSent();
                } else {
                    getView().onError(baseResult.desc, baseResult.code);
                }

            }

            @Override
            public void onFailure(String s, int code) {
                getView().onError(s, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void loginByPassword(String phone, String password) {
        if (!isViewAttached()) {
            return;
        }

        // The map named token carries phone and password. It becomes a JSONObject string sent as
        // an explicit application/json UTF-8 body, instead of going through buildBody like
        // sendSmsCode.
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("phone", phone);
        token.put("password", password);
        JSONObject jsonObject = new JSONObject(token);
        String content = jsonObject.toString();
        RequestBody postBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), content);
        addSubScription(
                ApiFactory.retrofit().create(LoginApi.class)
                        .loginByPwdData(postBody),
                new ApiCallBack<BaseResult<SmsLoginBean>>() {
                    @Override
                    public void onSuccess(BaseResult<SmsLoginBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            // Password login reuses onSmsLoginSuccess, so the view gets the same
                            // callback whichever login path produced the bean.
                            getView().onSmsLoginSuccess(baseResult.data);
                        } else {
                            getView().onError(baseResult.desc, baseResult.code);
                        }

                    }

                    @Override
                    public void onFailure(String s, int code) {
                        getView().onError(s, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    public void loginBySms(String phone, String checkCode, String pid) {
        if (!isViewAttached()) {
            return;
        }
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("checkcode", checkCode);
        paramsMap.put("pid", pid);
        // Unlike the other two requests, the raw parameter map goes to smsLoginData without
        // buildBody or JSON conversion. The code is sent under the lowercase key checkcode,
        // together with pid as given.
        addSubScription(ApiFactory.retrofit().create(LoginApi.class).smsLoginData(paramsMap), new ApiCallBack<BaseResult<SmsLoginBean>>() {
            @Override

            public void onSuccess(BaseResult<SmsLoginBean> baseResult) {
                if (baseResult.isSuccess()) {
                    getView().onSmsLoginSuccess(baseResult.data);
                } else {
                    getView().onError(baseResult.desc, baseResult.code);
                }

            }

            @Override
            public void onFailure(String s, int code) {
                getView().onError(s, code);
            }

            @Override
            public void onFinish() {

            }
        });

    }


}
