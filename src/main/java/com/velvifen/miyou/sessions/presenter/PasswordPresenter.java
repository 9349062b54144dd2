/*
 * Sends the old and new password in one JSON request and reports the result to the attached
 * DataUpdateView. The server's success flag chooses between onDataUpdated and onError, and
 * transport failures also go to onError.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.DataUpdateView;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 密码修改逻辑。
 */
public class PasswordPresenter extends AbsBasePresenter<DataUpdateView> {

    /**
     * 提交修改密码请求。
     *
     * @param oldPwd  原密码
     * @param newPwd  新密码
     */
    public void changePassword(String oldPwd, String newPwd) {
        // The early return means that when the view is gone, no request is made and no callback
        // fires, not even onError.
        if (!isViewAttached()) return;

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("oldPassword", oldPwd);
        // Both passwords are sent as given; this method does not check that they differ or that
        // either one is non-empty.
        params.put("newPassword", newPwd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        addSubScription(ApiFactory.retrofit().create(LoginApi.class).modifyPasswd(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    // Success is reported through onDataUpdated with no payload.
                    getView().onDataUpdated();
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
