/*
 * Shows an incoming match invitation, passed in the launch intent as MatchUserInfoModel.Data, with
 * fifteen seconds to answer. Accepting first requests audio permission, plus camera for video, and
 * calls the presenter to accept only when all are granted. Refusing, or letting time run out,
 * tells the presenter to refuse or ignore the match. After acceptance, a second fifteen-second
 * wait starts. CloseMatchDialogEvent is both posted and received here, so posting it closes this
 * screen and restarts the match screen's countdown.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.AcceptMatchBean;
import com.velvifen.commonlibrary.network.bean.event.CloseMatchDialogEvent;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.sessions.match.presenter.MatchActionPresenter;
import com.velvifen.miyou.sessions.match.view.MatchAcceptView;
import com.netease.nim.location.model.MatchUserInfoModel;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import ui.keyboard.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchUserInfoActivity extends AbsBaseActivity<MatchAcceptView, MatchActionPresenter> implements MatchAcceptView  {
    public static final String USER_INFO = "userInfoModel";
    private MatchUserInfoModel.Data userInfo;
    private NiceImageView avatarImage;
    private TextView typeText, priceText, nickNameText;
    /**
     * Counts toward a base in the future. Each tick strips the minus sign from its text, as on the
     * match screen.
     */
    private Chronometer matchTimer;

    private ImageView sexImage;
    private Button sureButton, cancelButton;

    //匹配状态：0-待匹配 1-已同意 2-已拒绝
    private int state = 0;

    /**
     * Permissions to request on accept, filled in initData from the message type. The list stays
     * null when no user info arrived.
     */
    private ArrayList<String> permissions;

    /**
     * Only a full grant sets state to 1 and calls acceptMatch2. A partial grant does nothing, so
     * the user can tap again.
     */
    private void requestPermissions() {
        XXPermissions.with(getContext())
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            state = 1;
                            getPresenter().acceptMatch2(userInfo.getMatchId());
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // With the quick flag set, a dialog lists the denied permissions. The null
                        // check covers a context that is already gone.
                        if (quick) {
                            if (mContext != null) {
                                DialogUtil.showNoPermissionDialog(mContext, denied);
                            }
                        }
                    }
                });
    }

    /**
     * Wires the first timer and both buttons. The timer base must already be set, which initData
     * does before calling this.
     */
    private void initListener() {
        matchTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chrono) {
                if (matchTimer.getText().toString().contains("\u2212")) {
                    matchTimer.setText(matchTimer.getText().toString().replace("\u2212", ""));
                }
                // On expiry the match is ignored and the close event is posted. This screen
                // receives that event too and finishes.
                if(SystemClock.elapsedRealtime() - matchTimer.getBase() >= 0){
                    cancelWaiting();
                    EventBus.getDefault().post(new CloseMatchDialogEvent());
                }
            }
        });
        matchTimer.start();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseMatch();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
            }
        });
    }

    /**
     * Leaves state at 0, so back presses are still intercepted, and tells the presenter to ignore
     * the match.
     */
    private void cancelWaiting(){
        state = 0;
        getPresenter().ignoreMatch2(userInfo.getMatchId());
    }

    private void refuseMatch(){
        state = 2;
        getPresenter().refuseMatch2(userInfo.getMatchId());
    }

    /**
     * The data is read back with getSerializableExtra, so it travels as a Serializable extra.
     */
    public static void start(Context context, MatchUserInfoModel.Data data) {
        Intent intent = new Intent(context, MatchUserInfoActivity.class);
        intent.putExtra(USER_INFO, data);
        context.startActivity(intent);
    }

    /**
     * Any match status result from the presenter ends the screen.
     */
    @Override
    public void showMatchStatus(Object o) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeMatchDialogEvent(CloseMatchDialogEvent event) {
        finish();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_match_user_info;
    }

    /**
     * The isRegistered guard keeps a repeated call from registering twice. Views are found by id
     * here rather than bound. Without user info, no countdown base or permission list is set up.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);
        avatarImage = findViewById(R.id.ivImage);
        typeText = findViewById(R.id.tvType);
        matchTimer = findViewById(R.id.tvMatchTime);
        priceText = findViewById(R.id.tvPriceTip);
        nickNameText = findViewById(R.id.tvNickName);
        sexImage = findViewById(R.id.ivSex);
        sureButton = findViewById(R.id.btnSure);
        cancelButton = findViewById(R.id.btnCancel);
        userInfo = (MatchUserInfoModel.Data) getIntent().getSerializableExtra(USER_INFO);
        if (userInfo != null) {
            ImageLoader.loadImage(getContext(), userInfo.getHeadImage(), avatarImage);
            matchTimer.setBase(SystemClock.elapsedRealtime() + 15 * 1000);
            priceText.setText(userInfo.getPriceStr());
            nickNameText.setText(userInfo.getNickName());
            sexImage.setBackgroundResource(userInfo.isGirl() ? R.mipmap.ic_girl : R.mipmap.ic_boy);
            permissions = new ArrayList<>();
            // Message type 210 takes the video branch, with microphone and camera. Type 209 takes
            // the audio branch, with microphone only. Any other type leaves the list empty.
            if (userInfo.getMsgType() == 210) {
                typeText.setText("邀请你视频通话");
                permissions.add(Manifest.permission.RECORD_AUDIO);
                permissions.add(Manifest.permission.CAMERA);
            } else if (userInfo.getMsgType() == 209) {
                typeText.setText("邀请你语音通话");
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
        }
        initListener();
    }

    /**
     * After the accept succeeds, cancelling is disabled and the timer restarts with a fresh
     * fifteen seconds; this time expiry closes the screen and posts the close event. The old
     * listener is detached before setBase, so the ignore-on-timeout handler no longer runs for an
     * accepted match.
     */
    @Override
    public void showAcceptMatch(AcceptMatchBean data) {
        sureButton.setText("已确认");
        cancelButton.setEnabled(false);
        matchTimer.stop();
        matchTimer.setOnChronometerTickListener(null);
        matchTimer.setBase(SystemClock.elapsedRealtime() + 15 * 1000);
        matchTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chrono) {
                if (matchTimer.getText().toString().contains("\u2212")) {
                    matchTimer.setText(matchTimer.getText().toString().replace("\u2212", ""));
                }
                if(SystemClock.elapsedRealtime() - matchTimer.getBase() >= 0){
                    EventBus.getDefault().post(new CloseMatchDialogEvent());
                    finish();
                }
            }
        });
        matchTimer.start();
    }

    @Override
    protected MatchActionPresenter createPresenter() {
        return new MatchActionPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The empty-string prefix turns a null message into the text null before it reaches the toast.
     */
    @Override
    public void onError(String errorMsg, int currentType) {
        hideLoading();
        ToastUtil.s(mContext, "" + errorMsg);
    }

    // 待匹配时按返回键：忽略本次匹配并拦截返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once the match is accepted or refused, back passes through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && state == 0) {
            cancelWaiting();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A match error stops the timer, closes the screen and posts the close event, so the match
     * screen resumes its countdown.
     */
    @Override
    public void showMatchError(Object o) {
        matchTimer.stop();
        finish();
        EventBus.getDefault().post(new CloseMatchDialogEvent());
    }
}
