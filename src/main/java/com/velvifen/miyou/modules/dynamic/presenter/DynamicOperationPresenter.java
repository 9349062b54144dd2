/*
 * Sends post actions (like, delete, visibility change) to DynamicApi and reports each outcome to a
 * caller-supplied Action instead of a view. A response with isSuccess goes to successCallback with
 * its data. An unsuccessful response or a request failure goes to failureCallback with a message
 * and code. The type parameter T is only passed on to BasePresenter.
 */
package com.velvifen.miyou.modules.dynamic.presenter;

import com.velvifen.commonlibrary.api.DynamicApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.enums.OpTypeEnum;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class DynamicOperationPresenter<T> extends BasePresenter<T> {

    /**
     * 朋友圈点赞
     */
    public void likeDynamic2(final int id, OpTypeEnum opType, final Action<Object> callback) {
        // A LinkedHashMap keeps targetId ahead of opType in the map given to buildBody.
        LinkedHashMap<String, Object> temp = new LinkedHashMap<>();
        temp.put("targetId", id);
        // opType is sent as its getValue result.
        temp.put("opType", opType.getValue());
        addSubScription(ApiFactory.retrofit().create(DynamicApi.class).likeDynamic(buildBody(temp)), new ApiCallBack<BaseResult<Object>>() {

            public void onSuccess(BaseResult<Object> data) {
                if (data.isSuccess()) {
                    callback.successCallback(data.data);
                } else {
                    callback.failureCallback(data.desc, data.code);
                }
            }

            public void onFailure(String errorMsg, int errorCode) {
                callback.failureCallback(errorMsg, errorCode);
            }

            // onFinish does nothing, so callers hear only through the two callbacks.
            public void onFinish() {

            }
        });
    }

    /**
     * 朋友圈动态删除接口
     */
    public void deleteDynamic2(final int id, final Action<Object> callback) {
        // The id goes straight into the API call, and no request body is built.
        addSubScription(ApiFactory.retrofit().create(DynamicApi.class).deleteDynamic(id), new ApiCallBack<BaseResult<Object>>() {

            public void onSuccess(BaseResult<Object> data) {
                if (data.isSuccess()) {
                    callback.successCallback(data.data);
                } else {
                    callback.failureCallback(data.desc, data.code);
                }
            }

            public void onFailure(String errorMsg, int errorCode) {
                callback.failureCallback(errorMsg, errorCode);
            }

            public void onFinish() {

            }
        });
    }


    /**
     * 朋友圈可见性修改接口
     */
    public void setDynamicVisible(final int id, int visible, final Action<Object> callback) {
        // Keys id and visible are sent through buildBody. visible is the raw int passed by the
        // caller.
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("id", id);
        temp.put("visible", visible);
        addSubScription(ApiFactory.retrofit().create(DynamicApi.class).postDynamicVisible(buildBody(temp)), new ApiCallBack<BaseResult<Object>>() {

            public void onSuccess(BaseResult<Object> data) {
                if (data.isSuccess()) {
                    callback.successCallback(data.data);
                } else {
                    callback.failureCallback(data.desc, data.code);
                }
            }

            public void onFailure(String errorMsg, int errorCode) {
                callback.failureCallback(errorMsg, errorCode);
            }

            public void onFinish() {

            }
        });
    }

}
