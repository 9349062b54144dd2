/*
 * Sends two memo requests for a target user through ProSettingApi: a permission check and a memo
 * update. Each method builds a parameter map, turns it into a request body with
 * BasePresenter.buildBody, and passes the API call and a callback to addSubScription. Both
 * callbacks route a transport failure, or a result not marked successful, to failureCallback, and
 * otherwise pass result.data to successCallback. Neither method depends on the other having been
 * called first.
 */
package com.netease.nim.contact.presenter;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.netease.nim.contact.presenter.api.ProSettingApi;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class UserSettingPresenter<T> extends BasePresenter<T> {

    /**
     * Typed as Action<Object>, independent of the presenter's T, matching the BaseResult<Object>
     * that the API call returns.
     */
    public void checkMemoPermission(String targetID,Action<Object> action){
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetID", targetID);
        addSubScription(
                ApiFactory.retrofit().create(ProSettingApi.class).checkMemoPermission(BasePresenter.buildBody(params)),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        action.failureCallback(msg,code);
                    }

                    @Override
                    public void onSuccess(BaseResult<Object> result) {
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

    public void memo(String targetId, String memo, Action<T> action){
        // LinkedHashMap keeps insertion order, so iterating the map yields targetId before memo;
        // the key is spelled targetId here, while checkMemoPermission uses targetID.
        LinkedHashMap<String,Object> params = new LinkedHashMap<>();
        params.put("targetId", targetId);
        params.put("memo", memo);
        addSubScription(
                ApiFactory.retrofit().create(ProSettingApi.class).memo(BasePresenter.buildBody(params)),
                new ApiCallBack<BaseResult<T>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        action.failureCallback(msg,code);
                    }

                    @Override
                    public void onSuccess(BaseResult<T> result) {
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
