/*
 * Callback that UserListPresenter uses to deliver a page of users, flagged as appended or
 * replacing.
 */
package com.velvifen.miyou.modules.home.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.HomeUserListBean;

public interface UserListView extends IBaseView {

    void showUserList(HomeUserListBean data, boolean isLoadMore);
}
