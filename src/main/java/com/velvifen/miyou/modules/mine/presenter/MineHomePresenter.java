/*
 * Fetches the Mine page's banners and the user's profile over Retrofit and hands each result to
 * the attached MineHomeView. Each load method returns at once when no view is attached; otherwise
 * it registers the request through addSubScription. A response with isSuccess() true goes to
 * showBanners or showUserInfo. A server-side failure code and a transport failure both reach
 * onError with a message and a code.
 */
package com.velvifen.miyou.modules.mine.presenter;

import com.velvifen.commonlibrary.api.HomeApi;
import com.velvifen.commonlibrary.api.MineApi;
import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.presenter.AbsBasePresenter;
import com.velvifen.commonlibrary.network.bean.BannerBean;
import com.velvifen.commonlibrary.network.bean.UserInfoBean;
import com.velvifen.commonlibrary.network.retrofit.ApiCallBack;
import com.velvifen.commonlibrary.network.retrofit.ApiFactory;
import com.velvifen.miyou.modules.mine.view.MineHomeView;

import java.util.ArrayList;
import java.util.List;

public class MineHomePresenter extends AbsBasePresenter<MineHomeView> {

  public MineHomePresenter() {
    new ArrayList<>();
  }


  public void loadBanners() {
    if (!isViewAttached()) {
      return;
    }

    // A new HomeApi proxy is created from ApiFactory's Retrofit instance on every call.
    addSubScription(ApiFactory.retrofit().create(HomeApi.class).bannerData(),
        new ApiCallBack<BaseResult<List<BannerBean>>>() {
          @Override
          public void onFinish() {

          }

          @Override
          public void onSuccess(BaseResult<List<BannerBean>> result) {
            // A response whose isSuccess() is false still arrives in onSuccess, so the server's
            // desc and code are passed to onError here.
            if (result.isSuccess()) {
              getView().showBanners(result.data);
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

  public void loadUserInfo() {
    if (!isViewAttached()) {
      return;
    }

    addSubScription(ApiFactory.retrofit().create(MineApi.class).getUserInfo(),
        new ApiCallBack<BaseResult<UserInfoBean>>() {
          @Override
          public void onFinish() {

          }

          @Override
          public void onSuccess(BaseResult<UserInfoBean> result) {
            // Same split as loadBanners: only a successful result reaches showUserInfo.
            if (result.isSuccess()) {
              getView().showUserInfo(result.data);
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
