/*
 * Settings screen for a one-to-one chat with the account given to startActivity, covering the
 * remark name, blacklist, message alerts, pinning, following, reporting and clearing history.
 * Switch states come from two sources. onResume reads the IM SDK's local state, and the
 * presenter's reply to getUserImSettingData later overwrites follow, blacklist and pin. Those
 * refreshes use setCheckedNoEvent, so only a user's toggle reaches the change listeners that call
 * the SDK and the presenter. Two observers are registered in initData and released in onDestroy,
 * and they keep the alert switch and the alias in step with changes made elsewhere.
 */
package com.netease.nim.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.UserIMSettingBean;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonNormalDialog;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonShowDialog;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.sessions.im.EditMemoActivity;
import com.velvifen.miyou.sessions.user.activity.UserReportActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.business.preference.DemoCache;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.impl.cache.StickTopCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.xiaoxu.tiancheng.R;

import java.util.List;

public class InfoSettingActivity extends AbsBaseActivity<ProSettingView, ProSettingPresenter> implements ProSettingView {

    private RelativeLayout rlAsia;
    /**
     * The peer's account id from the launch intent; several handlers parse it as an int for the
     * presenter and for the report screen.
     */
    String account;
    private static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";
    SwitchButton blackSwitch;
    private SwitchButton stickySwitch;
    private RelativeLayout tvReport;
    private TextView tvAlisaName;
    private RelativeLayout tvClearContent;
    private SwitchButton noticeSwitch;
    private SwitchButton switchGuanZhu;
    /**
     * Server-side settings for this peer. It is null until the presenter's first reply arrives,
     * and after each successful blacklist change updateBlack writes the new flag into it.
     */
    UserIMSettingBean userIMSettingBean;
    /**
     * Name handed to the memo editor: the bean's nickname, or its original name when the nickname
     * is empty. It stays empty until the settings reply arrives.
     */
    private String memo = "";

    /**
     * Muted means the notice switch is off. Only notifications for this screen's account are
     * applied, and they are applied without firing the switch listener.
     */
    Observer<MuteListChangedNotify> muteListChangedNotifyObserver = new Observer<MuteListChangedNotify>() {
        @Override
        public void onEvent(MuteListChangedNotify notify) {
            if (TextUtils.equals(account, notify.getAccount())) {
                setToggleBtn(noticeSwitch, !notify.isMute());
            }
        }
    };
    /**
     * A friend or blacklist change for any account refreshes the alias text.
     */
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            updateUserOperatorView();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            updateUserOperatorView();
        }

        @Override
        public void onAddUserToBlackList(List<String> accounts) {
            updateUserOperatorView();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> accounts) {
            updateUserOperatorView();
        }
    };

    /**
     * Binds the views and connects each row or switch to its action; the switch fields stay null
     * until this has run.
     */
    private void initListenner() {
        rlAsia = findViewById(R.id.rlAsia);
        blackSwitch = findViewById(R.id.blackSwitch);
        noticeSwitch = findViewById(R.id.noticeSwitch);
        stickySwitch = findViewById(R.id.stickySwitch);
        tvAlisaName = findViewById(R.id.tvAlisaName);
        switchGuanZhu = findViewById(R.id.switchGuanZhu);
        tvClearContent = findViewById(R.id.tvClearContent);
        tvReport = findViewById(R.id.tvReport);
        tvReport.setOnClickListener(v -> {
            // The report screen takes the account as an int, so a non-numeric account throws here.
            UserReportActivity.launch(this, Integer.parseInt(account));
            UmengEventUtil.onEvent(BaseApp.getInstance(), "msg_setting_report");
        });

        rlAsia.setOnClickListener(v -> {
            EditMemoActivity.start(mContext, account, memo);
        });
        // Every toggle, on or off, goes to updateBlack; the analytics event is sent only when
        // switching on.
        blackSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            updateBlack(b);
            if (b) {
                try {
                    UmengEventUtil.onEvent(BaseApp.getInstance(), "msg_setting_block");
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }
        });
        noticeSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            updateNotice(b);
        });
        stickySwitch.setOnCheckedChangeListener((compoundButton, b) -> updateSticky(b));
        // The presenter receives "add" with true or "del" with false. A non-numeric account is
        // caught here, and the loading indicator is hidden.
        switchGuanZhu.setOnCheckedChangeListener((compoundButton, b) -> {
            UmengEventUtil.onEvent(BaseApp.getInstance(), "msg_setting_coll");
            try {
                if (b) {
                    getPresenter().getAttentionCancelData("add", Integer.parseInt(account), true);
                } else {
                    getPresenter().getAttentionCancelData("del", Integer.parseInt(account), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideLoading();
            }
        });
        // History is cleared only after the confirm dialog's sure button is pressed; the message
        // list panel is then notified for this account.
        tvClearContent.setOnClickListener(v -> {
            UmengEventUtil.onEvent(BaseApp.getInstance(), "msg_setting_empty_history");
            CommonShowDialog commonShowDialog = new CommonShowDialog(this, R.style.loading_dialog);
            commonShowDialog.show();
            commonShowDialog.setTvTitle("确定要清空吗？");
            commonShowDialog.getTvSure().setOnClickListener(v1 -> {
                NIMClient.getService(MsgService.class).clearChattingHistory(account, SessionTypeEnum.P2P, false);
                MessageListPanelHelper.getInstance().notifyClearMessages(account);
                commonShowDialog.dismiss();
            });
        });
    }

    /**
     * Called with true from initData and with false from onDestroy, passing the same observer
     * instances both times so they are removed again.
     */
    private void registerObserver(boolean register) {
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
        NIMClient.getService(FriendServiceObserve.class).observeMuteListChangedNotify(muteListChangedNotifyObserver, register);
    }

    /**
     * Sets the switch without invoking its change listener, so a refresh sends no request.
     */
    private void setToggleBtn(SwitchButton btn, boolean isOn) {
        btn.setCheckedNoEvent(isOn);
    }

    /**
     * The account string travels as EXTRA_ACCOUNT and is read back in initData.
     */
    public static void startActivity(Context context, String account) {
        Intent intent = new Intent();
        intent.setClass(context, InfoSettingActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    /**
     * Shows the contact provider's alias, or blank when it is null or empty.
     */
    private void updateAlias(boolean isFriend) {
        String aliasName = "";
        aliasName = NimUIKit.getContactProvider().getAlias(account);
        tvAlisaName.setText(TextUtils.isEmpty(aliasName) ? "" : aliasName);
    }


    /**
     * With no network the switch is put back and nothing is sent. Switching on asks for
     * confirmation only when the settings reply is known and says the peer is not yet blacklisted.
     * Otherwise the SDK call is made directly, and that includes the case where the reply has not
     * arrived yet. After the SDK succeeds, the presenter is told with "add"/true or "del"/false
     * and the bean's flag is updated. On failure a timeout shows the network toast, any other code
     * shows a retry toast, and the switch is reverted.
     */
    private void updateBlack(final boolean isAdd) {
        if (!NetworkUtil.isNetAvailable(InfoSettingActivity.this)) {
            ToastHelper.showToast(InfoSettingActivity.this, R.string.network_is_not_available);
            blackSwitch.setChecked(!isAdd);
            return;
        }

        if (isAdd) {
            if (userIMSettingBean != null && !userIMSettingBean.isIsblack()) {

                CommonNormalDialog commonNormalDialog = new CommonNormalDialog(this, R.style.loading_dialog);
                commonNormalDialog.show();
                commonNormalDialog.setTvTitle("确定要将对方加入黑名单？");
                commonNormalDialog.setTvContent("黑名单在“我的-设置-黑名单管理”");
                // Cancelling puts the switch back without an event, so no request goes out.
                commonNormalDialog.getTvCancle().setOnClickListener(v -> {
                    blackSwitch.setCheckedNoEvent(false);
                    commonNormalDialog.dismiss();
                });

                commonNormalDialog.getTvSure().setOnClickListener(view -> {
                    NIMClient.getService(FriendService.class).addToBlackList(account).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            ToastHelper.showToast(getContext(), "已加入黑名单");
                            getPresenter().addBlackCancelData("add", Integer.parseInt(account), true);
                            // The bean is non-null on this path, since the dialog is only shown
                            // when it is.
                            userIMSettingBean.setIsblack(true);
                        }

                        @Override
                        public void onFailed(int code) {
                            if (code == ResponseCode.RES_ETIMEOUT) {
                                ToastHelper.showToast(InfoSettingActivity.this, R.string.network_is_not_available);
                            } else {
                                ToastHelper.showToast(InfoSettingActivity.this, "操作失败,请重试");
                            }
                            blackSwitch.setCheckedNoEvent(false);
                        }

                        @Override
                        public void onException(Throwable exception) {
                        }
                    });
                    commonNormalDialog.dismiss();
                });
            } else {
                // Reached when the bean is null or already marks the peer as blacklisted.
                NIMClient.getService(FriendService.class).addToBlackList(account).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        getPresenter().addBlackCancelData("add", Integer.parseInt(account), true);
                        if (userIMSettingBean != null) {
                            userIMSettingBean.setIsblack(true);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (code == ResponseCode.RES_ETIMEOUT) {
                            ToastHelper.showToast(InfoSettingActivity.this, R.string.network_is_not_available);
                        } else {
                            ToastHelper.showToast(InfoSettingActivity.this, "操作失败,请重试");
                        }
                        blackSwitch.setCheckedNoEvent(false);
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }


        } else {
            NIMClient.getService(FriendService.class).removeFromBlackList(account).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    getPresenter().addBlackCancelData("del", Integer.parseInt(account), false);
                    if (userIMSettingBean != null) {
                        userIMSettingBean.setIsblack(false);
                    }
                }

                @Override
                public void onFailed(int code) {
                    if (code == ResponseCode.RES_ETIMEOUT) {
                        ToastHelper.showToast(InfoSettingActivity.this, R.string.network_is_not_available);
                    } else {
                        ToastHelper.showToast(InfoSettingActivity.this, "操作失败,请重试");
                    }
                    // Removal failed, so the switch goes back to on.
                    blackSwitch.setChecked(true);
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }
    }


    /**
     * Sends the switch state to setMessageNotify as the alert flag. With no network, or when the
     * request fails, the switch is flipped back.
     */
    private void updateNotice(final boolean checkState) {
        if (!NetworkUtil.isNetAvailable(InfoSettingActivity.this)) {
            ToastHelper.showToast(InfoSettingActivity.this, R.string.network_is_not_available);
            noticeSwitch.setChecked(!checkState);
            return;
        }

        NIMClient.getService(FriendService.class).setMessageNotify(account, checkState).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                if (code == ResponseCode.RES_ETIMEOUT) {
                    ToastHelper.showToast(InfoSettingActivity.this, R.string.network_is_not_available);
                } else {
                    ToastHelper.showToast(InfoSettingActivity.this, "操作失败,请重试");
                }
                noticeSwitch.setChecked(!checkState);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * Pinning needs a recent-contact entry. When pinning and none exists, an empty one stamped
     * with the current time is created, so updateRecentAndNotify has an entry to refresh once the
     * server confirms. Unpinning updates the local cache and the recent list only when an entry
     * already existed.
     */
    private void updateSticky(final boolean isStickyOn) {
        final MsgService msgService = NIMClient.getService(MsgService.class);
        RecentContact recentContactFromDB = msgService.queryRecentContact(account, SessionTypeEnum.P2P);

        // 要添加到置顶，而且最近联系人列表中没有这条数据，构造一条加到列表中
        if (isStickyOn && recentContactFromDB == null) {
            recentContactFromDB = msgService.createEmptyRecentContact(account, SessionTypeEnum.P2P, 0, System.currentTimeMillis(), true);
        }

        if (!isStickyOn) {
            final RecentContact contact = recentContactFromDB;
            msgService.removeStickTopSession(account, SessionTypeEnum.P2P, "").setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int i, Void aVoid, Throwable throwable) {
                    if (ResponseCode.RES_SUCCESS == i) { // 删除成功
                        if (null != contact) {
                            StickTopCache.recordStickTop(account, SessionTypeEnum.P2P, false);
                            msgService.updateRecentAndNotify(contact);
                        }
                    }
                }
            });
        } else { // 增加置顶
            final RecentContact recent = recentContactFromDB;
            msgService.addStickTopSession(account, SessionTypeEnum.P2P, "").setCallback(new RequestCallbackWrapper<StickTopSessionInfo>() {
                @Override
                public void onResult(int i, StickTopSessionInfo stickTopSessionInfo, Throwable throwable) {
                    if (ResponseCode.RES_SUCCESS == i) { // 服务器保存成功
                        // The cache is filled from the pin info the server returns, and only then
                        // is the recent list notified.
                        StickTopCache.recordStickTop(stickTopSessionInfo, true);
                        msgService.updateRecentAndNotify(recent);
                    }
                }
            });
        }
    }


    /**
     * Runs on every resume. An unknown login, or viewing one's own account, leaves all switches
     * untouched. The blacklist and alert switches follow the SDK's local state, the pin switch
     * does so only for friends, and the alias is refreshed last.
     */
    private void updateToggleView() {
        if (DemoCache.getAccount() == null || DemoCache.getAccount().equals(account)) { // 自己的账号不处理
            return;
        }

        boolean black = NIMClient.getService(FriendService.class).isInBlackList(account);
        boolean notice = NIMClient.getService(FriendService.class).isNeedMessageNotify(account);

        if (blackSwitch != null) {
            setToggleBtn(blackSwitch, black);
        }
        if (noticeSwitch != null) {
            setToggleBtn(noticeSwitch, notice);
        }

        if (NIMClient.getService(FriendService.class).isMyFriend(account)) {
            RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);
            boolean isStickTop = NIMClient.getService(MsgService.class).isStickTopSession(account, SessionTypeEnum.P2P);
            if (stickySwitch != null) {
                setToggleBtn(stickySwitch, isStickTop);
            }
        }

        updateUserOperatorView();
    }

    /**
     * When the user info is not cached, the view is refreshed once the asynchronous lookup
     * returns, whatever its outcome.
     */
    private void updateUserInfo() {
        NimUserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (user != null) {
            updateUserInfoView();
        } else {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(account, (success, result, code) -> updateUserInfoView());
        }
    }

    private void updateUserInfoView() {
        updateUserOperatorView();
    }

    /**
     * The alias comes from the contact provider whether or not the peer is a friend.
     */
    private void updateUserOperatorView() {

        if (NIMClient.getService(FriendService.class).isMyFriend(account)) {
            updateAlias(true);
        } else {
            updateAlias(false);
        }
    }

    @Override
    protected ProSettingPresenter createPresenter() {
        return new ProSettingPresenter();
    }

    /**
     * account must be read before the presenter request, which is keyed by it. Observers are
     * registered here once per activity and released in onDestroy.
     */
    @Override
    protected void initData(Bundle bundle) {
        setTitle("资料设置");
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        initListenner();
        registerObserver(true);
        //加载数据
        getPresenter().getUserImSettingData(account);
        UmengEventUtil.onEvent(BaseApp.getInstance(), "msg_setting");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.tivity_info_setting;
    }

    /**
     * Re-reads the SDK's local user info and switch state each time the screen comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
        updateToggleView();
    }

    @Override
    public void onError(String error, int errorCode) {
        hideLoading();
        ToastUtil.showShortToast(getContext(), "" + error);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A null reply is ignored. Otherwise the follow and blacklist switches take the server's
     * values over what onResume set from the SDK, and pin is read from the SDK again, all without
     * firing listeners.
     */
    @Override
    public void onUserImSettingSuccess(UserIMSettingBean bean) {
        if (bean == null) {
            return;
        }
        userIMSettingBean = bean;
        String nickName = bean.getNickName();
        if (TextUtils.isEmpty(nickName)) {
            nickName = bean.getOriginalName();
        }
        memo = nickName;
        switchGuanZhu.setCheckedNoEvent(bean.isIsfollow());
        blackSwitch.setCheckedNoEvent(bean.isIsblack());
        boolean isStickTop = NIMClient.getService(MsgService.class).isStickTopSession(account, SessionTypeEnum.P2P);
        stickySwitch.setCheckedNoEvent(isStickTop);
    }

    /**
     * The follow switch ends in the state the presenter reports.
     */
    @Override
    public void onAttentionCancelSuccess(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            switchGuanZhu.setChecked(true);
        } else {
            switchGuanZhu.setChecked(false);
        }
    }

    /**
     * The blacklist switch ends in the state the presenter reports.
     */
    @Override
    public void onAddBlackCancelSuccess(boolean isSuccess) {
        if (isSuccess) {
            blackSwitch.setChecked(true);
        } else {
            blackSwitch.setChecked(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the observers registered in initData.
        registerObserver(false);
    }
}
