/*
 * Message tab that hosts the IM SDK's recent-contacts list and a banner prompting the user to
 * enable notifications. initData places a RecentContactsFragment into fragmentMsg with a callback
 * that routes taps to chat sessions, forwards unread counts to ReminderManager and supplies
 * message digests. On each resume, the banner is shown only while the app's notifications are
 * disabled. When the tab is unhidden, the status bar is set transparent.
 */
package com.velvifen.miyou.modules.msg.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.BaseFragment;
import com.velvifen.commonlibrary.util.NotificationCheck;
import com.netease.nim.reminder.ReminderManager;
import com.netease.nim.session.SessionHelper;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.NIMMessageHandleUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsgFragment extends BaseFragment {

  // normal views

  @BindView(R.id.notify_rl_root)
  RelativeLayout mNotifyRlRoot;
  @BindView(R.id.notify_perm_close)
  ImageView mNotifyPermClose;
  @BindView(R.id.notify_perm_action)
  TextView mNotifyPermAction;

  /**
   * 最近联系人
   */
  private void initRecentContacts() {
    RecentContactsFragment fragment = new RecentContactsFragment();
    fragment.setCallback(new RecentContactsCallback() {
      @Override
      public void onRecentContactsLoaded() {
      }

      @Override
      public void onUnreadCountChange(int unreadCount) {
        // The total unread count goes to ReminderManager's session unread number on every change.
        ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
      }

      @Override
      public void onItemClick(RecentContact recent) {
        // P2P and team contacts open their chat by contact id; super teams only show a toast, and
        // other types do nothing.
        switch (recent.getSessionType()) {
          case P2P:
            SessionHelper.startP2PSession(getActivity(), recent.getContactId());
            break;
          case Team:
            SessionHelper.startTeamSession(getActivity(), recent.getContactId());
            break;
          case SUPER_TEAM:
            ToastHelper.showToast(getActivity(), "超大群开发者按需实现");
            break;
          default:
            break;
        }
      }

      @Override
      public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
        return NIMMessageHandleUtils.getMsgAttachmentDigest(attachment);
      }

      // Looks up the recent message by uuid with a blocking query and returns its remote
      // extension's "content" entry as the digest. The entry must be a String, or the cast fails.
      // With no message, or a null or empty extension, it returns null.
      @Override
      public String getDigestOfTipMsg(RecentContact recent) {
        String msgId = recent.getRecentMessageId();
        List<String> uuids = new ArrayList<String>(1);
        uuids.add(msgId);
        List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock
            (uuids);
        if (msgs != null && !msgs.isEmpty()) {
          IMMessage msg = msgs.get(0);
          Map<String, Object> content = msg.getRemoteExtension();
          if (content != null && !content.isEmpty()) {
            return (String) content.get("content");
          }
        }
        return null;
      }
    });
    FragmentTransaction transaction = getFragmentManager()
        .beginTransaction();
    transaction.replace(R.id.fragmentMsg, fragment);
    // commitAllowingStateLoss lets the replace go through even after the activity's state is
    // saved, though the change may then be lost on restore.
    transaction.commitAllowingStateLoss();
  }

  public static MsgFragment newInstance(String url) {
    Bundle b = new Bundle();
    b.putString("url", url);
    MsgFragment fragment = new MsgFragment();
    fragment.setArguments(b);
    return fragment;
  }

  private void initViews() {
    initRecentContacts();
    mNotifyPermClose.setOnClickListener(v -> {
      // Closing hides the banner only until the next onResume, which recomputes its visibility.
      mNotifyRlRoot.setVisibility(View.GONE);
    });
    mNotifyPermAction.setOnClickListener(v -> {
      NotificationCheck.openPage(getActivity());
    });


  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_msg;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    initViews();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only becoming visible restyles the status bar to transparent through StatusBarHelper; hiding
    // leaves it unchanged.
    if (!hidden) {
      FragmentActivity activity = requireActivity();
      StatusBarHelper.setStatusBarColor(activity, Color.TRANSPARENT);
      StatusBarHelper.setStatusBarMode(activity, true, true);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Notifications turned off in system settings show the banner, and turned on hide it. Checking
    // on every resume picks up changes made while away, for example after openPage.
    boolean isNotifyDisAble = !(NotificationManagerCompat.from(getActivity()).areNotificationsEnabled());
    mNotifyRlRoot.setVisibility(isNotifyDisAble ? View.VISIBLE : View.GONE);
  }
}
