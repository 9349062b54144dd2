/*
 * View callbacks for user info data or for no data.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.UserInfoBean;

public interface UserInfoView extends IBaseView {

    void showUserInfo(UserInfoBean beans);

    void onUserInfoEmpty();
}
