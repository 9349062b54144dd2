/*
 * Presents five SwitchButtons for contact and notification preferences, backed by a
 * PrivateSettingBean. initData requests the bean once and shows the luck-icon row only when a
 * stored preference allows it; showPrivateSetting then sets each switch. A click writes that
 * switch's checked state into the bean, records the switch as pending and sends the whole bean to
 * be saved. On success the pending switch is cleared and the open_luck value is posted on the
 * EventBus. On failure the pending switch is flipped back and all five switches are copied into
 * the bean again.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.PrivateSettingBean;
import com.velvifen.commonlibrary.network.bean.event.TodayLuckEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.PrivateSettingPresenter2;
import com.velvifen.miyou.sessions.view.PrivateSettingView;
import com.kyleduo.switchbutton.SwitchButton;
import com.xiaoxu.tiancheng.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 非好友消息开关
 */
public class PrivateHarassActivity extends AbsBaseActivity<PrivateSettingView, PrivateSettingPresenter2> implements PrivateSettingView {

    @BindView(R.id.switch_by_todayIcon)
    SwitchButton switchByTodayIcon;
    @BindView(R.id.switch_send_msg_by_strange)
    SwitchButton switchSendMsgByStrange;
    @BindView(R.id.switch_allow_audio_by_strange)
    SwitchButton switchAllowAudioByStrange;
    @BindView(R.id.switch_allow_video_by_strange)
    SwitchButton switchAllowVideoByStrange;
    @BindView(R.id.switch_night_no_notify)
    SwitchButton switchNightNoNotify;
    @BindView(R.id.todayLuckIconRl)
    RelativeLayout todayLuckIconRl;


    private PrivateSettingBean privateSetting;

    /**
     * The switch whose change is being saved, or null when no save is pending; onError uses it to
     * undo that one switch.
     */
    private SwitchButton savingSwitch;


    @Override
    protected PrivateSettingPresenter2 createPresenter() {
        return new PrivateSettingPresenter2();
    }


    @Override
    public void showPrivateSetting(PrivateSettingBean data) {
        hideLoading();
        this.privateSetting = data;

        switchByTodayIcon.setChecked(privateSetting.open_luck);
        switchSendMsgByStrange.setChecked(privateSetting.receive_strange);
        switchAllowAudioByStrange.setChecked(privateSetting.receive_audio);
        switchAllowVideoByStrange.setChecked(privateSetting.receive_video);
        switchNightNoNotify.setChecked(privateSetting.night);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pricate_harass;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoading();
        // The row's visibility comes from a locally stored flag, not from the loaded bean, so it
        // can be set before the request returns.
        todayLuckIconRl.setVisibility(Preferences.getTodayLuckIsShowBtn() ? View.VISIBLE : View.GONE);
        getPresenter().loadPrivateSetting();
    }

    @Override
    public void onPrivateSettingEmpty() {
        hideLoading();
        savingSwitch = null;
        // Subscribers receive the saved open_luck value; for example, false after the luck switch
        // was turned off and saved.
        EventBus.getDefault().post(new TodayLuckEvent(privateSetting.open_luck));
    }

    @Override
    public void onError(String msg, int code) {
        hideLoading();
        // When no save is pending, for example when loading failed, only the toast is shown.
        if (savingSwitch != null && privateSetting != null) {
            // Undo the visible change, then rebuild every flag from the switches so the bean
            // matches the screen again. For example, if night was turned on and the save failed,
            // the switch is unchecked and night becomes false.
            savingSwitch.setChecked(!savingSwitch.isChecked());
            savingSwitch = null;
            privateSetting.open_luck = switchByTodayIcon.isChecked();
            privateSetting.receive_strange = switchSendMsgByStrange.isChecked();
            privateSetting.receive_audio = switchAllowAudioByStrange.isChecked();
            privateSetting.receive_video = switchAllowVideoByStrange.isChecked();
            privateSetting.night = switchNightNoNotify.isChecked();
        }
        ToastUtil.s(getContext(), "" + msg);
    }

    @Override
    public Context getContext() {

        return this;
    }

    @OnClick({R.id.switch_by_todayIcon, R.id.switch_send_msg_by_strange, R.id.switch_allow_audio_by_strange, R.id.switch_allow_video_by_strange, R.id.switch_night_no_notify})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (privateSetting == null) {
            return;
        }
        // This cast holds because every id in the @OnClick list is bound as a SwitchButton.
        SwitchButton switchButton = (SwitchButton) view;
        if (id == R.id.switch_by_todayIcon) {
            // The switch's own checked state is taken as the new value.
            privateSetting.open_luck = switchButton.isChecked();
        } else if (id == R.id.switch_send_msg_by_strange) {
            privateSetting.receive_strange = switchButton.isChecked();
        } else if (id == R.id.switch_allow_audio_by_strange) {
            privateSetting.receive_audio = switchButton.isChecked();
        } else if (id == R.id.switch_allow_video_by_strange) {
            privateSetting.receive_video = switchButton.isChecked();
        } else if (id == R.id.switch_night_no_notify) {
            privateSetting.night = switchButton.isChecked();
        }

        showLoading();
        savingSwitch = switchButton;
        getPresenter().savePrivateSetting(privateSetting);
    }

}
