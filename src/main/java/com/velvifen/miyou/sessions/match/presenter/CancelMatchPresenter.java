/*
 * Sends a request to cancel matching for one type and reports back to a match-state view. The type
 * string is the only field in the request body. A successful result passes its untyped data to
 * showMatchInfo. A failed result or a failed request goes to the view's onError.
 */
package com.velvifen.miyou.sessions.match.presenter;

import com.velvifen.commonlibrary.api.MatchApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.match.view.MatchStateView;

import java.util.LinkedHashMap;

public class CancelMatchPresenter extends AbsBasePresenter<MatchStateView> {

    /**
     * If no view is attached, the method returns without sending anything.
     */
    public void cancelMatch2(String type) {
        if (!isViewAttached()) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The type is sent as given; this method does not check it.
        map.put("type", type);

        addSubScription(ApiFactory.retrofit().create(MatchApi.class).cancelMatch(buildBody(map)),
                new ApiCallBack<BaseResult<Object>>() {

                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        if (result.isSuccess()) {
                            // The data is typed as Object, so the view receives whatever the
                            // server returned, including null.
                            getView().showMatchInfo(result.data);
                        } else {
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Transport failures reach the same onError as failed results.
                        getView().onError(message, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
