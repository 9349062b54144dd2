/*
 * Fetches report reasons and upload parameters, uploads a file to a signed URL, submits a user
 * report and adds or removes a blacklist entry, handing each outcome to the attached ReportView.
 * Each public method returns at once when no view is attached. Otherwise it builds a Retrofit
 * service through ApiFactory and registers the request with addSubScription together with a
 * callback. ApiCallBack callbacks forward data only when the result reports success; otherwise its
 * desc and code go to onError, as do transport failures. Flags and keys passed in come back
 * unchanged in the success callbacks.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import com.velvifen.commonlibrary.api.LoginApi;
import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.ReportBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ReportPresenter extends AbsBasePresenter<ReportView> {
    /**
     * Loads the report entries; a successful result's data goes to onReportListSuccess as is, even
     * when it is null or empty.
     */
    public void getReportList() {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(MineApi.class).getReportList(), new ApiCallBack<BaseResult<List<ReportBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<ReportBean>> result) {
                if (result.isSuccess()) {
                    getView().onReportListSuccess(result.data);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                getView().onError(error, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Requests upload parameters for currentTime. isUpload is not sent; it is only handed back
     * with the result to onUploadParamsSuccess.
     */
    public void getSignUrl(String currentTime, final boolean isUpload) {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(LoginApi.class).uploadParams(currentTime), new ApiCallBack<BaseResult<UploadParamsBean>>() {
            @Override
            public void onSuccess(BaseResult<UploadParamsBean> result) {
                if (result.isSuccess()) {
                    getView().onUploadParamsSuccess(result.data, isUpload);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                getView().onError(error, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Sends the whole file as the request body to signUrl, with no media type set on the body. Any
     * emitted response counts as success, and its content is not read.
     */
    public void requestSignUrl(String signUrl, File files, final boolean isUpload) {
        if (!isViewAttached()) return;
        RequestBody body = RequestBody.create(null, files);
        // Exceptions thrown while building or registering the request are only printed, so the
        // view gets no callback in that case.
        try {
            addSubScription(ApiFactory.retrofit().create(LoginApi.class).getSignUrlData(signUrl, body), new DisposableObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody response) {
                    getView().onSignUrlSuccess(isUpload);
                }

                @Override
                public void onError(Throwable e) {
                    // Every failure gets the same fixed message, and the code passed along is the
                    // throwable's hash code rather than a server status.
                    getView().onError("网络异常，请重试", e.hashCode());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportOtherData(int targetId, int reasonType, String content, String[] picPaths) {
        if (!isViewAttached()) return;
        // LinkedHashMap keeps insertion order, so the JSON keys come out as userId, type, content,
        // images; targetId is sent under the userId key.
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("userId", targetId);
        param.put("type", reasonType);
        param.put("content", content);
        param.put("images", picPaths);

        // The map is serialized with org.json and sent as a UTF-8 JSON body.
        RequestBody mBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(param).toString());
        addSubScription(ApiFactory.retrofit().create(MineApi.class).reportUser(mBody), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult result) {
                if (result.isSuccess()) {
                    getView().onReportUserSuccess();
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                getView().onError(error, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Only opType and targetId are sent to the blacklist endpoint. isAdd, isAddString and
     * configKey stay local and are passed back to onAddBlackCancelSuccess on success.
     */
    public void addBlackCancelData(String opType, Integer targetId, boolean isAdd, final String isAddString, final String[] configKey) {
        if (!isViewAttached()) return;
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("opType", opType);
        param.put("targetId", targetId);
        addSubScription(ApiFactory.retrofit().create(MineApi.class).addAndDelBlackList(buildBody(param)), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onSuccess(BaseResult result) {
                if (result.isSuccess()) {
                    getView().onAddBlackCancelSuccess(isAdd, isAddString, configKey);
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                getView().onError(error, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
