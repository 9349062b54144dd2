/*
 * Logs a user in with phone and password on behalf of a LoginResultView. It builds the same JSON
 * body as LoginPresenter.loginByPassword and posts it to loginByPwdData. It returns early when no
 * view is attached. A reply whose isSuccess() is true passes its SmsLoginBean to onLoginSuccess,
 * and any refused reply or transport failure goes to onError with its message and code.
 */
package com.velvifen.miyou.sessions.login.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.login.view.LoginResultView;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class PasswordLoginPresenter extends AbsBasePresenter<LoginResultView> {

    public void loginByPassword(String phone,String passWord){
        if (!isViewAttached()) return;
        Map<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("password",passWord);
        // The map is turned into a JSONObject string and sent as an application/json body with
        // UTF-8 charset, not through buildBody.
        JSONObject jsonObject = new JSONObject(paramsMap);
        String content = jsonObject.toString();
        RequestBody postBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), content);
        addSubScription(
                ApiFactory.retrofit().create(LoginApi.class)
                        .loginByPwdData( postBody ),
                new ApiCallBack<BaseResult<SmsLoginBean>>() {

                    @Override
                    public void onSuccess(BaseResult<SmsLoginBean> t1) {
                        if( t1.isSuccess() ){
                            // The bean in data is passed on as received; no field is checked here.
                            getView().onLoginSuccess( t1.data );
                        }else{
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
