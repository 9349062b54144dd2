/*
 * Runs the two launch requests for WelcomeView. loadTheme fetches the theme and hands data.data to
 * onThemeLoaded, after which the Activity calls checkAppActivated, and a successful activation
 * calls navigateNext. Each request starts only while a view is attached and is registered through
 * addSubScription. Transport failures and responses where isSuccess is false both end in onError,
 * and in the second case the server's desc and code are passed on.
 */
package com.velvifen.miyou.sessions;

import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.ThemeBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

public class WelcomePresenter extends AbsBasePresenter<WelcomeView> {

    public void checkAppActivated() {
        if (isViewAttached()) {
            addSubScription(ApiFactory.retrofit().create(HomeApi.class).appActivate(), new ApiCallBack<BaseResult<Object>>() {
                @Override
                public void onFailure(String msg, int code) {
                    getView().onError(msg, code);
                }

                @Override
                public void onSuccess(BaseResult<Object> data) {
                    if (data.isSuccess()) {
                        getView().navigateNext();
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

    public void loadTheme() {
        if (isViewAttached()) {
            addSubScription(ApiFactory.retrofit().create(HomeApi.class).appTheme(), new ApiCallBack<BaseResult<ThemeBean>>() {
                @Override
                public void onFailure(String msg, int code) {
                    getView().onError(msg, code);
                }

                @Override
                public void onSuccess(BaseResult<ThemeBean> data) {
                    if (data.isSuccess()) {
                        // data.data may be null, and onThemeLoaded handles that by storing an
                        // empty theme.
                        getView().onThemeLoaded(data.data);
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
}
