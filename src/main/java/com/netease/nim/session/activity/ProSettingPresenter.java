/*
 * Issues three network requests for a chat settings screen and reports each outcome to the
 * attached ProSettingView: loading a user's IM settings, following or unfollowing a target, and
 * adding or removing a blacklist entry. Each call first checks that a view is attached and
 * otherwise returns without doing anything. Every response takes one of three paths. A set success
 * flag leads to the matching view callback. A success flag that is not set leads to onError with
 * the server's desc and code. A transport failure leads to onError with the failure message and
 * code.
 */
package com.netease.nim.session.activity;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.UserIMSettingBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

import java.util.LinkedHashMap;

public class ProSettingPresenter extends AbsBasePresenter<ProSettingView> {
    public ProSettingPresenter() {
    }

    /**
     * The response's data field is handed to the view as it arrives, with no null check in this
     * method.
     */
    public void getUserImSettingData(String userId) {
        if (!this.isViewAttached()) {
        } else {
            this.addSubScription(ApiFactory.retrofit().create(MineApi.class).userSettingsData(userId), new ApiCallBack<BaseResult<UserIMSettingBean>>() {
                public void onSuccess(BaseResult<UserIMSettingBean> info) {
                    if (info.isSuccess()) {
                        ProSettingPresenter.this.getView().onUserImSettingSuccess(info.data);
                    } else {
                        ProSettingPresenter.this.getView().onError(info.desc, info.code);
                    }

                }

                public void onFailure(String message, int code) {
                    ProSettingPresenter.this.getView().onError(message, code);
                }

                // Completion does nothing, so any loading indicator must be cleared by the view in
                // its success or error callbacks.
                public void onFinish() {
                }
            });
        }
    }

    /**
     * dataBoolean is never sent to the server. The callback captures it and echoes it back to
     * onAttentionCancelSuccess, so the view learns which state the request was made for.
     */
    public void getAttentionCancelData(String opType, Integer targetId, final boolean dataBoolean) {
        if (!this.isViewAttached()) {
        } else {
            // LinkedHashMap keeps insertion order, so opType comes before targetId when buildBody
            // turns the map into the request body.
            LinkedHashMap<String, Object> map = new LinkedHashMap();
            map.put("opType", opType);
            map.put("targetId", targetId);
            this.addSubScription(ApiFactory.retrofit().create(MineApi.class).attentionCancel(AbsBasePresenter.buildBody(map)), new ApiCallBack<BaseResult<Object>>() {
                public void onSuccess(BaseResult info) {
                    if (info.isSuccess()) {
                        ProSettingPresenter.this.getView().onAttentionCancelSuccess(dataBoolean);
                    } else {
                        ProSettingPresenter.this.getView().onError(info.desc, info.code);
                    }

                }

                public void onFailure(String message, int code) {
                    ProSettingPresenter.this.getView().onError(message, code);
                }

                public void onFinish() {
                }
            });
        }
    }

    /**
     * Builds the same opType and targetId body as getAttentionCancelData but sends it to
     * addAndDelBlackList. dataBoolean again returns unchanged, here to onAddBlackCancelSuccess.
     */
    public void addBlackCancelData(String opType, Integer targetId, final boolean dataBoolean) {
        if (!this.isViewAttached()) {
        } else {
            LinkedHashMap<String, Object> map = new LinkedHashMap();
            map.put("opType", opType);
            map.put("targetId", targetId);
            this.addSubScription(ApiFactory.retrofit().create(MineApi.class).addAndDelBlackList(AbsBasePresenter.buildBody(map)), new ApiCallBack<BaseResult<Object>>() {
                public void onSuccess(BaseResult info) {
                    if (info.isSuccess()) {
                        ProSettingPresenter.this.getView().onAddBlackCancelSuccess(dataBoolean);
                    } else {
                        ProSettingPresenter.this.getView().onError(info.desc, info.code);
                    }

                }

                public void onFailure(String message, int code) {
                    ProSettingPresenter.this.getView().onError(message, code);
                }

                public void onFinish() {
                }
            });
        }
    }
}
