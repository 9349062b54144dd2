/*
 * Handles the result of loading recent contacts for HomeMsgFragment. It stores the list on the
 * fragment and updates each team contact through updateOfflineContactAited. It calls
 * onRecentContactsLoaded only while the fragment is added.
 */
package com.velvifen.miyou.modules.msg;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

class RecentContactsLoadCallback extends RequestCallbackWrapper<List<RecentContact>> {

  final HomeMsgFragment fragment;

  RecentContactsLoadCallback(HomeMsgFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(int code, List<RecentContact> recents, Throwable exception) {
    // A failure code or a null list returns without touching the fragment's state.
    if (code != ResponseCode.RES_SUCCESS || recents == null) {

      return;
    }

    fragment.pendingRecentContacts = recents;
    for (RecentContact r : fragment.pendingRecentContacts) {
      if (r.getSessionType() == SessionTypeEnum.Team) {
        fragment.updateOfflineContactAited(r);
      }
    }

    fragment.recentRequesting = true;
    if (fragment.isAdded()) {
      fragment.onRecentContactsLoaded();
    }
  }

}
