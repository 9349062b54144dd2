/*
 * Sends account requests on behalf of a UserInfoView: deleting the account, and fetching the
 * current user's profile. Each method returns at once if no view is attached. Otherwise it builds
 * the call from the Retrofit factory and hands it, with a callback, to addSubScription. The
 * callback sends transport failures, and results whose isSuccess is false, to onError, using the
 * server's desc and code for the latter. Only a successful result reaches the view's data method.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.api.SettingApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.UserInfoBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.UserInfoView;

public class AccountPresenter extends AbsBasePresenter<UserInfoView> {

    /**
     * 注销账号
     */
    public void cancelAccount2() {
        // Without an attached view no request is built and no callback is created.
        if (!isViewAttached()) return;

        addSubScription(ApiFactory.retrofit().create(SettingApi.class)
                        .cancelAccount(),
                new ApiCallBack<BaseResult<Object>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        // Transport-level failure, with the message and code supplied by
                        // ApiCallBack.
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<Object> baseResult) {
                        if (baseResult.isSuccess()) {
                            // The result body is Object, so a successful cancellation is reported
                            // only as an empty user-info state, with no data.
                            getView().onUserInfoEmpty();
                        } else {
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // Same attachment guard as above: nothing is sent while the view is detached.
        if (!isViewAttached()) return;

        addSubScription(ApiFactory.retrofit().create(MineApi.class)
                        .getUserInfo(),
                new ApiCallBack<BaseResult<UserInfoBean>>() {
                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onError(msg, code);
                    }

                    @Override
                    public void onSuccess(BaseResult<UserInfoBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            // The data is passed on as received; this branch does not check it for
                            // null.
                            getView().showUserInfo(baseResult.data);
                        } else {
                            // The server answered but refused the request, so its own desc and
                            // code are forwarded.
                            getView().onError(baseResult.desc, baseResult.code);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
