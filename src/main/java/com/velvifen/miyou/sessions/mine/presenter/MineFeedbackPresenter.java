/*
 * Loads the list of feedback types and submits a feedback entry through MineApi, reporting results
 * to a ReportView. Both methods return early when no view is attached. Each registers its request
 * and callback with addSubScription. A successful result goes to the view's report methods, and a
 * rejected result or network failure goes to onError.
 */
package com.velvifen.miyou.sessions.mine.presenter;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.DynamicListBean;
import com.velvifen.commonlibrary.network.bean.ReportBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.miyou.sessions.mine.view.impl.ReportView;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.RequestBody;

public class MineFeedbackPresenter extends AbsBasePresenter<ReportView> {

    public void loadFeedbackTypes() {
        if (!isViewAttached()) {
            return;
        }
        MineApi mineApi = ApiFactory.retrofit().create(MineApi.class);
        addSubScription(mineApi.getFeedbackTypeList(), new ApiCallBack<BaseResult<List<ReportBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<ReportBean>> result) {
                if (result.isSuccess()) {
                    // The list of ReportBean is passed straight to onReportsLoaded.
                    getView().onReportsLoaded(result.data);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                getView().onError(errorMsg, errorCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void submitFeedback(String reason,List<String> imgs,String type) {
        if (!isViewAttached()) {
            return;
        }
        // Keys enter the body in insertion order: content, userId, images, type.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("content", reason);
        // The account is read from Preferences at the moment of submission, so the entry carries
        // whichever account is stored then.
        params.put("userId", Preferences.getUserAccount());
        // The image list is placed in the map as given, and type stays a String.
        params.put("images", imgs);
        params.put("type", type);
        RequestBody body = AbsBasePresenter.buildBody(params);
        MineApi followApi = ApiFactory.retrofit().create(MineApi.class);
        addSubScription(followApi.postFeedback(body), new ApiCallBack<BaseResult<DynamicListBean>>() {
            @Override
            public void onSuccess(BaseResult<DynamicListBean> result) {
                if (result.isSuccess()) {
                    // Success carries no data to the view; the DynamicListBean payload is not
                    // passed on.
                    getView().onReportSubmitted();
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                getView().onError(errorMsg, errorCode);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
