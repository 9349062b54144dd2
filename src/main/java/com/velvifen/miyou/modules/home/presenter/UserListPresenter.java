/*
 * Requests one page of users for a tag, starting at an offset, and hands the result to a
 * UserListView. It uses the same attach check and error routing as HomePresenter.
 */
package com.velvifen.miyou.modules.home.presenter;

import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.HomeUserListBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.modules.home.view.UserListView;

public class UserListPresenter extends AbsBasePresenter<UserListView> {

    public void loadUserList(int tagId, int offset, boolean isLoadMore) {
        if (!isViewAttached()) return;
        addSubScription(ApiFactory.retrofit().create(HomeApi.class).userListData(tagId, offset), new ApiCallBack<BaseResult<HomeUserListBean>>() {
            @Override
            public void onFailure(String msg, int errorCode) {
                getView().onError(msg, errorCode);
            }

            @Override
            public void onSuccess(BaseResult<HomeUserListBean> result) {
                if (result.isSuccess()) {
                    // isLoadMore is passed back unchanged, so the view knows whether to append
                    // rows or replace them.
                    getView().showUserList(result.data, isLoadMore);
                } else {
                    // A result flagged unsuccessful reaches the view as onError, with the server's
                    // desc and code.
                    getView().onError(result.desc, result.code);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
