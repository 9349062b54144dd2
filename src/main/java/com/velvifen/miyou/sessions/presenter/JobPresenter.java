/*
 * Loads the list of jobs and saves the user's chosen job id, each with one request whose result
 * goes to the attached JobView. Both methods return without sending anything when no view is
 * attached, and they register their call through addSubScription. A response whose success flag is
 * false passes its desc and code to onError, and transport failures reach onError with the
 * callback's message and code. The methods keep no shared state, so the list does not have to be
 * loaded before a save.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.JobBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.JobView;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 职业选择逻辑。
 */
public class JobPresenter extends AbsBasePresenter<JobView> {

    /**
     * 保存用户所选职业。
     */
    public void saveJob(int jobId) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Only one job id is sent per call, under the key job_id.
        params.put("job_id", jobId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        addSubScription(ApiFactory.retrofit().create(MineApi.class).fixMineJob(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    // Success is reported through onJobEmpty with no payload, so the view is not
                    // told which job was stored.
                    getView().onJobEmpty();
                } else {
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 从服务端获取职业列表。
     */
    public void loadJobs() {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(MineApi.class).getJobList(), new ApiCallBack<BaseResult<List<JobBean>>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<List<JobBean>> result) {
                if (result.isSuccess()) {
                    // The server's list is passed to the view as is, with no filtering or sorting
                    // here.
                    getView().showJobList(result.data);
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
