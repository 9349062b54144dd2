/*
 * Callbacks that HomePresenter uses to deliver home data, the tag list and a successful match
 * join, plus the base view's onError.
 */
package com.velvifen.miyou.modules.home.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.HomeDataInfoBean;
import com.velvifen.commonlibrary.network.bean.HomeTagBean;

import java.util.List;

public interface HomeView extends IBaseView {

    void showHomeTags(List<HomeTagBean> tagList);

    void showHomeData(HomeDataInfoBean homeDataInfoBean);

    void onJoinMatchSuccess(Object data, String type);
}
