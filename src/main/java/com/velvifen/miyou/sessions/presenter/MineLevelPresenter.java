/*
 * Fetches the level data returned by UserApi's parameterless getMineLevel call and shows it on
 * MineLevelView; failures of either kind go to onError.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.UserApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.MineLevelBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.MineLevelView;

/**
 * 我的等级
 */

public class MineLevelPresenter extends AbsBasePresenter<MineLevelView> {

    public void loadMineLevel() {
        // A call made while isViewAttached() is false sends no request and reports nothing to the
        // view.
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(UserApi.class).getMineLevel(), new ApiCallBack<BaseResult<MineLevelBean>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<MineLevelBean> data) {
                if(data.isSuccess()){
                    getView().showMineLevel(data.data);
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
