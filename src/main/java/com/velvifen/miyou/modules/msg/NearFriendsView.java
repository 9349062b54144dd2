/*
 * Receives a page of nearby friends; isLoadMore says whether it replaces or extends the list.
 */
package com.velvifen.miyou.modules.msg;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.NearFriendResult;

public interface NearFriendsView extends IBaseView {
  void showNearFriends(NearFriendResult data, boolean isLoadMore);
}
