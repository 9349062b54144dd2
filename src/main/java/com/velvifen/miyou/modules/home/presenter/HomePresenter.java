/*
 * Fetches home-page data, the home tag list and a match join for a HomeView. Each request returns
 * at once if no view is attached. Otherwise it subscribes a Retrofit call through the base
 * presenter's addSubScription. Transport failures and results whose isSuccess is false both go to
 * onError, and only successful data reaches the view's show or success method.
 */
package com.velvifen.miyou.modules.home.presenter;

import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.api.MatchApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.HomeDataInfoBean;
import com.velvifen.commonlibrary.network.bean.HomeTagBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.modules.home.view.HomeView;

import java.util.LinkedHashMap;
import java.util.List;

public class HomePresenter extends AbsBasePresenter<HomeView> {


    public void loadHomeData() {
        // Without an attached view, no request is sent.
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(HomeApi.class).getHomeDataInfo(), new ApiCallBack<BaseResult<HomeDataInfoBean>>() {
            @Override
            public void onFailure(String msg, int errorCode) {
                getView().onError(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResult<HomeDataInfoBean> result) {
                // A delivered response can still fail; in that case the server's desc and code are
                // reported like a transport error.
                if (result.isSuccess()) {
                    getView().showHomeData(result.data);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadHomeTags() {
        if (!isViewAttached()) return;
        // Same flow as loadHomeData, but the view receives the list of tags.
        addSubScription(ApiFactory.retrofit().create(HomeApi.class).homeTagData(), new ApiCallBack<BaseResult<List<HomeTagBean>>>() {
            @Override
            public void onFailure(String msg, int errorCode) {
                getView().onError(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResult<List<HomeTagBean>> result) {
                if (result.isSuccess()) {
                    getView().showHomeTags(result.data);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void joinMatch2(String type) {
        if (!isViewAttached()) return;
        // The base class's buildBody turns this single type entry into the request body.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        addSubScription(ApiFactory.retrofit().create(MatchApi.class).joinMatch(buildBody(params)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String msg, int errorCode) {
                getView().onError(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    // type comes from the captured argument, not from the response, so the view
                    // learns which match was joined.
                    getView().onJoinMatchSuccess(result.data, type);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
