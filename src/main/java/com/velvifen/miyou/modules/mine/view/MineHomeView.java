/*
 * Callbacks a Mine home screen implements to receive its user profile and banner list; errors
 * arrive through the inherited onError.
 */
package com.velvifen.miyou.modules.mine.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.BannerBean;
import com.velvifen.commonlibrary.network.bean.UserInfoBean;

import java.util.List;

public interface MineHomeView extends IBaseView {
  /**
   * 显示用户个人信息
   */
  void showUserInfo(UserInfoBean data);


  /**
   * 显示轮播图banner
   */
  void showBanners(List<BannerBean> list);

}
