/*
 * Adds or changes the account password through LoginApi, building each request body from a small
 * map with buildBody. Each operation has its own success callback on PasswordView, onPasswordAdded
 * or onPasswordModified, so the screen can tell which request finished; both report failures
 * through onError.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

import java.util.LinkedHashMap;

/**
 * 密码
 */

public class PasswordPresenter2 extends AbsBasePresenter<PasswordView> {

    public void addPassword(String password) {
        if (!isViewAttached()) return;
        LinkedHashMap params = new LinkedHashMap();
        params.put("password", password);
        // Same endpoint as JsonPasswordPresenter.addPassword, but the body comes from buildBody
        // instead of a hand-built JSON request body.
        addSubScription(ApiFactory.retrofit().create(LoginApi.class).addPasswd(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> data) {
                if(data.isSuccess()){
                    getView().onPasswordAdded();
                }else{
                    getView().onError(data.desc,data.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void modifyPassword(String oldPassword,String newPassword) {
        if (!isViewAttached()) return;
        // Both passwords go in one map, oldPassword first and then newPassword; the LinkedHashMap
        // keeps that insertion order when it is handed to buildBody.
        LinkedHashMap params = new LinkedHashMap();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        addSubScription(ApiFactory.retrofit().create(LoginApi.class).modifyPasswd(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> data) {
                if(data.isSuccess()){
                    getView().onPasswordModified();
                }else{
                    getView().onError(data.desc,data.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
