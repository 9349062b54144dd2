/*
 * Sends the welfare screen's network requests and routes their results to WellBeingRewardView.
 * Each public method returns early when no view is attached. Otherwise it creates the call from a
 * Retrofit interface and registers it with addSubScription. On success, the data goes to one view
 * method; a response whose isSuccess is false sends desc and code to onError, and a transport
 * failure goes there too. onFinish is empty in every callback, so hiding the loader is left to
 * each view method. Claim and invite requests build their bodies from a map with buildBody.
 */
package com.velvifen.miyou.sessions.wellbeingReward.presenter;

import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.WellBeingRewardInfo;
import com.velvifen.commonlibrary.network.bean.dialog.SignInBean;
import com.velvifen.commonlibrary.network.bean.dialog.SignRewardBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.wellbeingReward.view.WellBeingRewardView;

import java.util.LinkedHashMap;

public class WellbeingRewardPresenter extends AbsBasePresenter<WellBeingRewardView> {

    public void requestSignIn() {
        // When the view is detached, the call is dropped and no request is sent.
        if (!isViewAttached()) {
            return;
        }
        // A successful sign-in goes to showSignReward, which reloads both lists and shows the
        // reward dialog.
        addSubScription(ApiFactory.retrofit().create(HomeApi.class).signInData(), new ApiCallBack<BaseResult<SignRewardBean>>() {
            @Override
            public void onSuccess(BaseResult<SignRewardBean> result) {
                // isSuccess catches a refusal inside a delivered response, while onFailure covers
                // requests that failed outright, and both end in onError.
                if (result.isSuccess()) {
                    getView().showSignReward(result.data);
                } else {
                    getView().onError(result.desc, result.code);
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
     * Fetches the sign-in calendar, and showSignInList rebuilds the grid and rewires the sign
     * button.
     */
    public void loadSignList(){
        if (!isViewAttached()) {
            return;
        }
        addSubScription(ApiFactory.retrofit().create(MineApi.class).getSignList(), new ApiCallBack<BaseResult<SignInBean>>() {
            @Override
            public void onSuccess(BaseResult<SignInBean> result) {
                if (result.isSuccess()) {
                    getView().showSignInList(result.data);
                } else {
                    getView().onError(result.desc, result.code);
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
     * Fetches both task lists in one response, which showWellBeingInfo splits into the
     * registration list and the daily list.
     */
    public void loadTaskList(){
        if (!isViewAttached()) {
            return;
        }
        addSubScription(ApiFactory.retrofit().create(MineApi.class).getTaskList(), new ApiCallBack<BaseResult<WellBeingRewardInfo>>() {
            @Override
            public void onSuccess(BaseResult<WellBeingRewardInfo> result) {
                if (result.isSuccess()) {
                    getView().showWellBeingInfo(result.data);
                } else {
                    getView().onError(result.desc, result.code);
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
     * The task id is sent as a string under "task_id", so 42 becomes "42". On success,
     * onRewardClaimResult reloads the task list.
     */
    public void submitTaskReward(int taskId) {
        if (!isViewAttached()) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("task_id", String.valueOf(taskId));
        addSubScription(ApiFactory.retrofit().create(MineApi.class).getTaskReward(buildBody(map)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    getView().onRewardClaimResult(result);
                } else {
                    getView().onError(result.desc, result.code);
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
     * Sends the invite code under "code", and a success is reported through onSignInResult.
     */
    public void submitInviteCode(String inviteCode) {
        if (!isViewAttached()) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("code", String.valueOf(inviteCode));
        addSubScription(ApiFactory.retrofit().create(MineApi.class).sumbitInviteCode(buildBody(map)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    getView().onSignInResult(result);
                } else {
                    getView().onError(result.desc, result.code);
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
     * Requests a retroactive sign-in and passes the result to showRewardDetail, which checks for
     * null data before showing its dialog.
     */
    public void requestRetroactiveSign() {
        if (!isViewAttached()) {
            return;
        }
        addSubScription(ApiFactory.retrofit().create(HomeApi.class).getRetroactiveSignInData(), new ApiCallBack<BaseResult<SignRewardBean>>() {
            @Override
            public void onSuccess(BaseResult<SignRewardBean> result) {
                if (result.isSuccess()) {
                    getView().showRewardDetail(result.data);
                } else {
                    getView().onError(result.desc, result.code);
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
