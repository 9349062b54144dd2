/*
 * Sends four requests, for quick-reply list, add, delete and hot topics, through an IMApi created
 * from ApiFactory's Retrofit instance. Each method hands the call and an ApiCallBack to
 * addSubScription. On a reply where isSuccess holds, it passes data.data or a bare success signal
 * to the matching view callback. Otherwise it passes the server's desc and code to onError, and a
 * transport failure reaches onError as well. The presenter keeps no state between calls, so the
 * view decides when to reload.
 */
package com.netease.nim.uikit.business.session.fragment;

import com.velvifen.commonlibrary.api.IMApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.SwiftMessageListBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

import java.util.LinkedHashMap;
import java.util.List;

public class SwiftMessagePresenter extends AbsBasePresenter<SwiftMessageView> {


    /**
     * 获取快捷回复列表
     */
    public void getSwiftMessageList() {

        // A new IMApi proxy is created on each call. data.data is forwarded as is, and the view
        // treats a null list as empty.
        addSubScription(ApiFactory.retrofit().create(IMApi.class).getSwiftMessageList(), new ApiCallBack<BaseResult<List<SwiftMessageListBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<SwiftMessageListBean>> data) {
                if (data.isSuccess()) {
                    getView().getSwiftMessageSuccess(data.data);
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 添加快捷回复
     */
    public void addSwiftMessage(String content) {
        // The body has a single key. For example, content "hi" becomes {content=hi} before
        // buildBody converts it into the request body.
        LinkedHashMap<String, Object> params = new LinkedHashMap();
        params.put("content", content);
        addSubScription(ApiFactory.retrofit().create(IMApi.class).addSwiftMessage(AbsBasePresenter.buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult<Object> data) {
                if (data.isSuccess()) {
                    getView().addSwiftMessageSuccess();
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 删除快捷回复
     */
    public void deleteSwiftMessage(String id) {
        LinkedHashMap<String, Object> params = new LinkedHashMap();
        // The delete is addressed by the server id alone. The view then reloads the list instead
        // of removing the row itself.
        params.put("id", id);
        addSubScription(ApiFactory.retrofit().create(IMApi.class).delSwiftMessage(AbsBasePresenter.buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult<Object> data) {
                if (data.isSuccess()) {
                    getView().delSwiftMessageSuccess();
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取火热话题列表
     */
    public void getHotChatTopicList() {
        // Hot topics arrive as plain strings and are forwarded unchanged to
        // getHotChatTopicListSuccess.
        addSubScription(ApiFactory.retrofit().create(IMApi.class).getHotChatTopicList(), new ApiCallBack<BaseResult<List<String>>>() {
            @Override
            public void onSuccess(BaseResult<List<String>> data) {
                if (data.isSuccess()) {
                    getView().getHotChatTopicListSuccess(data.data);
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().onError(msg, code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
