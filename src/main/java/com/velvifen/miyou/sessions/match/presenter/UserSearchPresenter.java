/*
 * Searches users by keyword one page at a time and hands each page to the view. The keyword and
 * page go into the API call as arguments. The isLoadMore flag is captured by the callback and
 * returned with the data. A failed result or a failed request goes to the view's onError.
 */
package com.velvifen.miyou.sessions.match.presenter;

import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.HomeUserListBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.sessions.match.view.HomeUserView;

public class UserSearchPresenter extends AbsBasePresenter<HomeUserView> {

    /**
     * isLoadMore is never sent to the server; it is only handed back to showHomeUsers with the
     * data.
     */
    public void searchUsers(String keyword, int page, boolean isLoadMore) {
        if (!isViewAttached()) {
            return;
        }

        // The keyword is passed through as is, whether it is empty or null.
        addSubScription(ApiFactory.retrofit().create(HomeApi.class).searchUserByKeyword(keyword, page),
                new ApiCallBack<BaseResult<HomeUserListBean>>() {

                    @Override
                    public void onSuccess(BaseResult<HomeUserListBean> result) {
                        if (result.isSuccess()) {
                            // The flag reaches the view unchanged, next to the page's result data.
                            getView().showHomeUsers(result.data, isLoadMore);
                        } else {
                            // A failed result forwards its desc and code.
                            getView().onError(result.desc, result.code);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Transport failures reach onError just like failed results.
                        getView().onError(message, code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
