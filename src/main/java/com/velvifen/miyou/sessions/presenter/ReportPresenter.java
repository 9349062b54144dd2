/*
 * Submits a report against a user and loads the list of report entries through MineApi, notifying
 * ReportView with onReportUserSuccess or onReportListSuccess, and with onError for failures of
 * either kind.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.ReportBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.ReportView;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 举报
 */

public class ReportPresenter extends AbsBasePresenter<ReportView> {

    /**
     * Sends the reported user's id, a report type code, free text and a list of image strings
     * together as one JSON object.
     */
    public void reportUser2(int userId, int type, String content, List<String> images) {
        if (!isViewAttached()) return;
        LinkedHashMap params = new LinkedHashMap();
        params.put("userId", userId);
        params.put("type", type);
        params.put("content", content);
        params.put("images", images);
        // The map is serialized here with org.json and sent as application/json in UTF-8; because
        // the map holds boxed ints, userId 12 and type 1 appear in the object as JSON numbers 12
        // and 1, not as strings.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        addSubScription(ApiFactory.retrofit().create(MineApi.class).reportUser(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> data) {
                if (data.isSuccess()) {
                    getView().onReportUserSuccess();
                } else {
                    getView().onError(data.desc, data.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getReportList() {
        if (!isViewAttached()) return;
        // The list request takes no parameters; the returned entries go to onReportListSuccess
        // unchanged.
        addSubScription(ApiFactory.retrofit().create(MineApi.class).getReportList(), new ApiCallBack<BaseResult<List<ReportBean>>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<List<ReportBean>> data) {
                if (data.isSuccess()) {
                    getView().onReportListSuccess(data.data);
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
