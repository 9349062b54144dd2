/*
 * Handles the forgotten-password flow. It requests an SMS verification code for an account, then
 * submits a password reset, and each request is registered through addSubScription. Both methods
 * return early when no VerifyCodeView is attached. A reply whose isSuccess() is true goes to a
 * view callback. A refused reply or a transport failure goes to onError with its message and code.
 */
package com.velvifen.miyou.sessions.login.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.login.view.VerifyCodeView;
import com.velvifen.miyou.sessions.register.bean.LoginForgetPwdDataEditModel;

import java.util.LinkedHashMap;

public class ForgetPwdPresenter extends AbsBasePresenter<VerifyCodeView> {

    /**
     * The code type is a string and is sent unchanged, unlike LoginPresenter, which takes an enum
     * value. Null arguments are put into the map as given.
     */
    public void sendForgetPwdCode(String account,String phoneCheckCodeType ) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("phone",account);
        paramsMap.put("phoneCheckCodeType",phoneCheckCodeType);

        addSubScription(ApiFactory.retrofit().create(LoginApi.class).smsData(AbsBasePresenter.buildBody(paramsMap)), new ApiCallBack<BaseResult<Object>>() {

            @Override
            public void onSuccess(BaseResult t1) {
                if (t1.isSuccess()) {
                    // A successful send only notifies the view through onCountdownTick, and
                    // nothing from the reply is read.
                    getView().onCountdownTick();
                } else {
                    getView().onError(t1.desc, t1.code);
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
    /**
     * The edit model is handed to buildBody as a whole, so its fields decide what the server
     * receives. On success only onCodeExpired is called, and the returned string data is ignored.
     */
    public void resetPassword(LoginForgetPwdDataEditModel editModel) {
        if (!isViewAttached()) return;

        addSubScription(ApiFactory.retrofit().create(LoginApi.class).loginForgetPwd(AbsBasePresenter.buildBody(editModel)), new ApiCallBack<BaseResult<String>>() {

            @Override
            public void onSuccess(BaseResult<String> t1) {
                if (t1.isSuccess()) {
                    getView().onCodeExpired();

                } else {
                    getView().onError(t1.desc, t1.code);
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
