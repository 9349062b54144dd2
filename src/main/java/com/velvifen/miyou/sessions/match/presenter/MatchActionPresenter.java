/*
 * Sends the three possible responses to a match: refuse, accept and ignore. Each puts one id under
 * the key "matchId", builds a body with buildBody and calls its own endpoint. On success, each
 * calls a different view method: refuse calls showMatchError, accept calls showAcceptMatch with an
 * AcceptMatchBean, and ignore calls showMatchStatus. In all three, a failed result or a failed
 * request goes to onError with a message and code. The methods share no state, so they can be
 * called in any order.
 */
package com.velvifen.miyou.sessions.match.presenter;

import com.velvifen.commonlibrary.api.MatchApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.AcceptMatchBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.match.view.MatchAcceptView;

import java.util.LinkedHashMap;

public class MatchActionPresenter extends AbsBasePresenter<MatchAcceptView> {

    /**
     * If no view is attached, nothing is sent.
     */
    public void refuseMatch2(String friendRelId) {
        if (!isViewAttached()) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The argument is sent under the key "matchId" even though the parameter is named
        // friendRelId.
        map.put("matchId", friendRelId);

        addSubScription(ApiFactory.retrofit().create(MatchApi.class).refuseMatch(buildBody(map)),
                new ApiCallBack<BaseResult<Object>>() {

                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        if (result.isSuccess()) {
                            // A successful refusal is reported through showMatchError with the
                            // result's untyped data.
                            getView().showMatchError(result.data);
                        } else {
                            // The server's desc and code are forwarded when the result reports
                            // failure.
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        getView().onError(message, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Same request shape as refuseMatch2, but sent to the accept endpoint, with a typed result.
     */
    public void acceptMatch2(String friendRelId) {
        if (!isViewAttached()) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // As in refuseMatch2, friendRelId travels under the key "matchId".
        map.put("matchId", friendRelId);

        addSubScription(ApiFactory.retrofit().create(MatchApi.class).acceptMatch(buildBody(map)),
                new ApiCallBack<BaseResult<AcceptMatchBean>>() {

                    @Override
                    public void onSuccess(BaseResult<AcceptMatchBean> result) {
                        if (result.isSuccess()) {
                            // This is the only method in this class whose success carries a typed
                            // bean, an AcceptMatchBean, to the view.
                            getView().showAcceptMatch(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Transport failures use the same onError as failed results.
                        getView().onError(message, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Same body as the other two methods; here the parameter is already named matchId.
     */
    public void ignoreMatch2(String matchId) {
        if (!isViewAttached()) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("matchId", matchId);

        addSubScription(ApiFactory.retrofit().create(MatchApi.class).ignoreMatch(buildBody(map)),
                new ApiCallBack<BaseResult<Object>>() {

                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        if (result.isSuccess()) {
                            // The untyped result data goes to showMatchStatus, which may receive
                            // null.
                            getView().showMatchStatus(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        getView().onError(message, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
