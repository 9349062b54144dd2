/*
 * Loads one page of a user ranking and hands it to the view. The ranking type and index go
 * straight into the API call as arguments, with no request body. A successful result passes its
 * list to showUserRank. A failed result or a failed request goes to the view's onError.
 */
package com.velvifen.miyou.sessions.match.presenter;

import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.UserRankBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.match.view.UserRankView;

import java.util.List;

public class RankListPresenter extends AbsBasePresenter<UserRankView> {

    /**
     * If no view is attached, the method returns, so no request is sent.
     */
    public void loadRankList(String rankType, int index) {
        if (!isViewAttached()) {
            return;
        }

        // Both arguments are passed through unchecked; whatever range the index has is up to the
        // server.
        addSubScription(ApiFactory.retrofit().create(HomeApi.class).getRankList(rankType, index),
                new ApiCallBack<BaseResult<List<UserRankBean>>>() {

                    @Override
                    public void onSuccess(BaseResult<List<UserRankBean>> result) {
                        if (result.isSuccess()) {
                            // The list is passed on as is; an empty or null list reaches the view
                            // unchanged.
                            getView().showUserRank(result.data);
                        } else {
                            // A response that reports failure sends its desc and code to onError.
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Transport failures take the same path as failed results.
                        getView().onError(message, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
