/*
 * Manages two kinds of message-notification settings. Ring, vibrate and content preview are local:
 * each toggle writes UserPreferences, including the stored StatusBarNotificationConfig, and passes
 * that config to NIMClient. Receiving from strangers, audio and video is a server setting:
 * onResume asks the presenter to load it, showPrivateSettingDialog keeps the bean in settings, and
 * each click on those items edits it and sends it back through savePrivateSetting. A fourth
 * receive-message switch and the SP key message_not_disturb are kept consistent with those three
 * flags by syncReceiveSwitches.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.PrivateSettingBean;
import com.velvifen.commonlibrary.preference.UserPreferences;
import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.PrivateSettingPresenter;
import com.velvifen.miyou.sessions.view.PrivateSettingDialogView;
import com.dk.floatingview.FloatingViewManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.xiaoxu.tiancheng.R;

public class NoticeMsgActivity extends AbsBaseActivity<PrivateSettingDialogView, PrivateSettingPresenter> implements PrivateSettingDialogView {
    /**
     * Null until the first load completes, and onViewClicked ignores clicks until then. The same
     * object is edited in place and passed to the presenter on each save.
     */
    private PrivateSettingBean settings;
    @BindView(R.id.item_notification)
    CommonItemView itemNotification;
    @BindView(R.id.item_ring)
    CommonItemView itemRing;
    @BindView(R.id.item_vibrate)
    CommonItemView itemVibrate;
    @BindView(R.id.item_preview)
    CommonItemView itemPreview;
    @BindView(R.id.item_receive_message)
    CommonItemView itemReceiveMessage;
    @BindView(R.id.item_receive_strange)
    CommonItemView itemReceiveStrange;
    @BindView(R.id.item_receive_audio)
    CommonItemView itemReceiveAudio;
    @BindView(R.id.item_receive_video)
    CommonItemView itemReceiveVideo;

    /**
     * 开关状态
     */
    private boolean isContentShown() {
        // Compares the push service's no-detail flag with the locally stored hideContent, and when
        // they differ (the XOR is true) pushes the local value to the service. For example
        // show=true with hideContent=false triggers applyHideContent(false). The return value
        // always comes from the local config, so the preview switch reads open when content is not
        // hidden.
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        boolean show = NIMClient.getService(MixPushService.class).isPushShowNoDetail();
        boolean flag = show ^ config.hideContent;
        if (flag) {
            applyHideContent(config.hideContent);
        }
        return !config.hideContent;
    }

    private void syncReceiveSwitches() {
        // The two conditions are opposites, so exactly one branch runs. If any of the three flags
        // is on, the receive-message switch turns off, false is written and the floating view is
        // hidden. If all three are off, the switch turns on and true is written, but the floating
        // view is not shown here.
        if (settings.receive_strange || settings.receive_audio || settings.receive_video) {
            itemReceiveMessage.setRightSwitchOpen(false);
            SP.put("message_not_disturb", false);
            FloatingViewManager.get().hide();
        }

        if (!settings.receive_strange && !settings.receive_audio && !settings.receive_video) {
            itemReceiveMessage.setRightSwitchOpen(true);
            SP.put("message_not_disturb", true);
        }
    }

    private void applyHideContent(final boolean hideContent) {
        // The call completes later; the stored config and the NIM status bar config change only
        // when the service reports RES_SUCCESS, so on failure local state keeps its old value.
        NIMClient.getService(MixPushService.class).setPushShowNoDetail(hideContent).setCallback(
                new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == ResponseCode.RES_SUCCESS) {
                            StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
                            config.hideContent = hideContent;
                            UserPreferences.setStatusConfig(config);
                            NIMClient.updateStatusBarNotificationConfig(config);
                        }
                    }
                });
    }

    private void initView() {
        // Reading the preview state here may also start an asynchronous push-service update
        // through isContentShown.
        boolean flag_toggle = isContentShown();
        itemPreview.setRightSwitchOpen(flag_toggle);
        itemNotification.setRightSwitchOpen(UserPreferences.getNotificationToggle());
        boolean ring_switch = UserPreferences.getRingToggle();
        itemRing.setRightSwitchOpen(ring_switch);
        boolean vibrate_switch = UserPreferences.getVibrateToggle();
        itemVibrate.setRightSwitchOpen(vibrate_switch);


    }

    @Override
    protected PrivateSettingPresenter createPresenter() {
        return new PrivateSettingPresenter();
    }


    @Override
    public void showPrivateSettingDialog(PrivateSettingBean bean) {
        // Presenter callback with the loaded server settings; it ends the loading state begun in
        // onResume and re-derives the receive-message switch from the three flags.
        hideLoading();

        settings = bean;
        itemReceiveStrange.setRightSwitchOpen(bean.receive_strange);
        itemReceiveAudio.setRightSwitchOpen(bean.receive_audio);
        itemReceiveVideo.setRightSwitchOpen(bean.receive_video);
        syncReceiveSwitches();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_notice_msg;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("消息通知");
        initView();
        initListener();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onPrivateSettingDialogEmpty() {
        ToastUtil.s(this, "设置成功");
        hideLoading();
    }

    @Override
    public void onError(String error, int errCode) {
        hideLoading();
        ToastUtil.s(getContext(), "" + error);
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the screen so settings reflects the server;
        // showPrivateSettingDialog or onError clears the loading state.
        super.onResume();
        showLoading();
        getPresenter().loadPrivateSetting();
    }

    @OnClick
    public void onViewClicked(View view) {
        if (settings == null) return;
        // Each receive branch stores the inverse of the switch's current state in both the bean
        // and the switch. After any click that passes the null check, the whole bean is saved.
        switch (view.getId()) {
            case R.id.item_receive_strange:
                settings.receive_strange = !itemReceiveStrange.isRightSwitchOpen();
                itemReceiveStrange.setRightSwitchOpen(settings.receive_strange);
                syncReceiveSwitches();
                break;
            case R.id.item_receive_audio:
                settings.receive_audio = !itemReceiveAudio.isRightSwitchOpen();
                itemReceiveAudio.setRightSwitchOpen(settings.receive_audio);
                syncReceiveSwitches();
                break;
            case R.id.item_receive_video:
                settings.receive_video = !itemReceiveVideo.isRightSwitchOpen();
                itemReceiveVideo.setRightSwitchOpen(settings.receive_video);
                syncReceiveSwitches();
                break;
            case R.id.item_receive_message:
                // Turning this switch on clears all three receive flags and shows the floating
                // view; turning it off sets all three and hides it, matching the rule in
                // syncReceiveSwitches.
                itemReceiveMessage.setRightSwitchOpen(!itemReceiveMessage.isRightSwitchOpen());
                SP.put("message_not_disturb", itemReceiveMessage.isRightSwitchOpen());
                if (itemReceiveMessage.isRightSwitchOpen()) {
                    settings.receive_strange = false;
                    settings.receive_audio = false;
                    settings.receive_video = false;
                    itemReceiveStrange.setRightSwitchOpen(false);
                    itemReceiveAudio.setRightSwitchOpen(false);
                    itemReceiveVideo.setRightSwitchOpen(false);
                    FloatingViewManager.get().show();
                } else {
                    settings.receive_strange = true;
                    settings.receive_audio = true;
                    settings.receive_video = true;
                    itemReceiveStrange.setRightSwitchOpen(true);
                    itemReceiveAudio.setRightSwitchOpen(true);
                    itemReceiveVideo.setRightSwitchOpen(true);
                    FloatingViewManager.get().hide();
                }
                break;

        }
        getPresenter().savePrivateSetting(settings);
    }

    @OnClick
    public void onViewClicked2(View view) {

        // The binding routes the notification, ring, vibrate and preview items here; none of these
        // touch settings or the presenter.
        switch (view.getId()) {
            // 系统通知
            case R.id.item_notification:
                startActivity(new Intent(mContext, MsgNotifyActivity.class));
                break;
            // 振动
            case R.id.item_vibrate:
                // The preference toggle and the config field are written together so initView and
                // the NIM status bar stay in step; the ring case follows the same steps.
                boolean vibrate = !itemVibrate.isRightSwitchOpen();
                UserPreferences.setVibrateToggle(vibrate);
                itemVibrate.setRightSwitchOpen(vibrate);
                StatusBarNotificationConfig config1 = UserPreferences.getStatusConfig();
                config1.vibrate = vibrate;
                UserPreferences.setStatusConfig(config1);
                NIMClient.updateStatusBarNotificationConfig(config1);
                break;
            // 铃声
            case R.id.item_ring:
                boolean ring = !itemRing.isRightSwitchOpen();
                UserPreferences.setRingToggle(ring);
                itemRing.setRightSwitchOpen(ring);
                StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
                config.ring = ring;
                UserPreferences.setStatusConfig(config);
                NIMClient.updateStatusBarNotificationConfig(config);
                break;
            // 预览模式
            case R.id.item_preview:
                // An open switch means content is shown, so passing its current value asks to hide
                // content. The switch flips at once, while the stored config changes only on a
                // successful callback.
                boolean switchOpen = itemPreview.isRightSwitchOpen();
                applyHideContent(switchOpen);
                itemPreview.setRightSwitchOpen(!switchOpen);
                break;
        }
    }

    private void initListener() {

    }
}
