/*
 * Requests one page of nearby friends starting at a given offset and passes it to NearFriendsView.
 * The isLoadMore flag is carried through unchanged so the view can either replace or append to its
 * list. With no view attached, the request is skipped.
 */
package com.velvifen.miyou.modules.msg;

import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;

public class NearFriendsPresenter extends AbsBasePresenter<NearFriendsView> {

  public void loadNearFriends(int offset, final boolean isLoadMore) {
    if (!isViewAttached()) {
      return;
    }
    addSubScription(ApiFactory.retrofit().create(MineApi.class).getNearFriendsList(offset),
        new ApiCallBack<BaseResult<NearFriendResult>>() {
          @Override
          public void onFinish() {

          }

          @Override
          public void onSuccess(BaseResult<NearFriendResult> result) {
            if (result.isSuccess()) {
              // isLoadMore is captured from the call, so each response keeps the mode of the
              // request that produced it.
              getView().showNearFriends(result.data, isLoadMore);
            } else {
              getView().onError(result.desc, result.code);
            }
          }

          @Override
          public void onFailure(String msg, int errorCode) {
            getView().onError(msg, errorCode);
          }
        });
  }
}
