/*
 * Sends the answer to one question, together with its id, in a single JSON request and reports the
 * result to the attached LoadingView. Nothing is sent when no view is attached; the server's
 * success flag chooses between onLoading and onError, and transport failures also go to onError.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.api.SettingApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.view.LoadingView;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 问题回答提交逻辑。
 */
public class QuestionPresenter extends AbsBasePresenter<LoadingView> {

    /**
     * 保存问题答案。
     *
     * @param questionId 问题 ID
     * @param answer     回答内容
     */
    public void saveAnswer(int questionId, String answer) {
        if (!isViewAttached()) return;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The question id and the answer text go in one body, so one call stores the answer to one
        // question.
        params.put("questionId", questionId);
        params.put("answer", answer);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        addSubScription(ApiFactory.retrofit().create(SettingApi.class).editToMe(body), new ApiCallBack<BaseResult<Object>>() {
            @Override
            public void onFailure(String message, int code) {
                getView().onError(message, code);
            }

            @Override
            public void onSuccess(BaseResult<Object> result) {
                if (result.isSuccess()) {
                    // Success is reported through onLoading with no data, so the view is not told
                    // which answer was stored.
                    getView().onLoading();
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
