/*
 * Sends a memo query for one target user and reports the outcome through an Action callback. The
 * request body is built from a single-entry map and handed to addSubScription together with a
 * callback, and each of the callback's two result paths ends in one of the Action's two methods.
 */
package com.netease.nim.contact.presenter;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.netease.nim.contact.presenter.api.ContactApi;

import java.util.HashMap;

public class ContactPresenter<T> extends BasePresenter<T> {

    public void meMemo(String userID, Action<T> action){
        HashMap<String, Object> param = new HashMap<>();
        param.put("targetID", userID);
        addSubScription(
                ApiFactory.retrofit().create(ContactApi.class).meMemo(buildBody(param)),
                new ApiCallBack<BaseResult<T>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        action.failureCallback(msg,code);
                    }

                    @Override
                    public void onSuccess(BaseResult<T> result) {
                        // A response that arrives but is not marked successful goes to
                        // failureCallback with the server's desc and code, so callers see one
                        // failure path for both transport and server errors.
                        if (result.isSuccess()) {
                            action.successCallback(result.data);
                        }else{
                            action.failureCallback(result.desc,result.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }
}
