/*
 * Sends a new nickname to the server in one JSON request and reports the result to the attached
 * EmptyView. Nothing is sent when no view is attached, and a response that reports failure goes to
 * onError with the server's desc and code.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.EmptyView;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 昵称编辑逻辑。
 */
public class NicknamePresenter extends AbsBasePresenter<EmptyView> {

    /**
     * 修改昵称。
     *
     * @param nickname 新昵称
     */
    public void setNickName(String nickname) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The nickname is sent exactly as given, with no trimming or length check here, so any
        // check has to happen before this call.
        params.put("nickName", nickname);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        addSubScription(ApiFactory.retrofit().create(MineApi.class).fixUserName(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    // Success is reported through onEmpty with no payload.
                    getView().onEmpty();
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
