/*
 * Loads the level explanation for a given type string through UserApi and passes it to
 * LevelExplainView, or passes the error message and code to onError.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.UserApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.LevelBeanExplain;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.LevelExplainView;

/**
 * 等级说明
 */

public class LevelExplainPresenter extends AbsBasePresenter<LevelExplainView> {

    public void loadLevelExplain(String type) {
        if (!isViewAttached()) return;
        // The type string is forwarded to the server unchanged; when isSuccess() is false, the
        // server's desc and code go through the same onError used for transport failures.
        addSubScription(ApiFactory.retrofit().create(UserApi.class).getLevelExplain(type), new ApiCallBack<BaseResult<LevelBeanExplain>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<LevelBeanExplain> data) {
                if (data.isSuccess()) {
                    getView().showLevelExplain(data.data);
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
