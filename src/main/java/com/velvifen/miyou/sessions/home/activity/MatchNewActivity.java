/*
 * Runs the waiting screen for a video or audio match. It reads the match type from the launch
 * intent, themes the screen for that type, and counts down sixty seconds on a chronometer while a
 * progress bar fills. When time runs out it cancels the match through the presenter and closes.
 * EventBus events pause and resume the countdown: an incoming MatchUserInfoModel.Data stops it,
 * CloseMatchDialogEvent starts it again, and CloseMatchActivityEvent closes the screen. Every
 * onResume restarts the countdown from a full sixty seconds.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.event.CloseMatchActivityEvent;
import com.velvifen.commonlibrary.network.bean.event.CloseMatchDialogEvent;
import com.velvifen.commonlibrary.network.bean.event.DialogEvent;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.match.presenter.CancelMatchPresenter;
import com.velvifen.miyou.sessions.match.view.MatchStateView;
import com.velvifen.miyou.ui.widget.dialog.DialogMatchRuleNew;
import com.velvifen.miyou.ui.widget.verificationCodeView.WaveView;
import com.netease.nim.location.model.MatchUserInfoModel;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchNewActivity extends AbsBaseActivity<MatchStateView, CancelMatchPresenter> implements MatchStateView {
    public final static String MATCH_TYPE = "type";
    /**
     * Match type from the launch extra. The same value is sent when cancelling, and initData needs
     * it to be non-null.
     */
    private String matchType;
    @BindView(R.id.ivClosedBtn)
    ImageView ivClosedBtn;
    @BindView(R.id.ivBg)
    WaveView ivBg;
    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvMatchStatus)
    TextView tvMatchStatus;
    @BindView(R.id.tvMatchTime)
    Chronometer tvMatchTime;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;

    @BindView(R.id.ClMain)
    ConstraintLayout ClMain;
    @BindView(R.id.ivMatchMark)
    ImageView ivMatchMark;

    /**
     * Asks the presenter to cancel the match of the current type. It is called on timeout and from
     * onPause when the screen is finishing.
     */
    private void cancelMatch() {
        getPresenter().cancelMatch2(matchType);
    }

    /**
     * Animates the bar's progress property from its current value to targetPosition times 1000,
     * linearly over one second. The tick handler passes elapsed whole seconds, so 15 becomes
     * 15000.
     */
    public static void setProgressAnimated(final ProgressBar progressBar, int targetPosition) {
        //progress是ProgressBar的一个属性，用ObjectAnimator来改变过程
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", targetPosition * 1000);
        //动画时间
        animator.setDuration(1000);
        //差值器
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Sets the chronometer base sixty seconds in the future, so the displayed time climbs toward
     * zero. Each tick then moves the bar and checks for timeout. A chronometer holds a single tick
     * listener, so repeated calls from onResume replace the handler rather than adding more.
     */
    private void startCountdown() {
        long duration = 60 * 1000;
        tvMatchTime.setBase(SystemClock.elapsedRealtime() + duration);
        tvMatchTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chrono) {
                // A base in the future makes the chronometer show negative time. Its minus sign (U+2212) is stripped
                // so it reads as a countdown.
                if (tvMatchTime.getText().toString().contains("\u2212")) {
                    tvMatchTime.setText(tvMatchTime.getText().toString().replace("\u2212", ""));
                }
                // diff stays negative until the deadline. With 45 s left, diff is -45000 and
                // progress is 45000. Then 45000 / 1000 is 45, so the bar is moved to 60 - 45 = 15
                // seconds elapsed.
                long diff = SystemClock.elapsedRealtime() - tvMatchTime.getBase();
                int progress = (int) -diff;
                setProgressAnimated(progressBarH, 60 - progress / 1000);
                // At the deadline the timer is stopped before anything else, so later ticks cannot
                // cancel again. Then the match is cancelled, the screen closed and a timeout toast
                // shown.
                if (SystemClock.elapsedRealtime() - tvMatchTime.getBase() >= 0) {
                    tvMatchTime.stop();
                    cancelMatch();
                    finish();
                    ToastUtil.s(mContext, "匹配超时");
                }
            }
        });
        tvMatchTime.start();
        tvMatchStatus.setText("匹配中~");
    }


    /**
     * Launch helper. The type extra must be set, since initData calls equals on it and a missing
     * extra would throw.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MatchNewActivity.class);
        intent.putExtra(MATCH_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * The null check skips the work once unbind has cleared the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeMatchActivityEvent(CloseMatchActivityEvent event) {
        if (tvMatchTime != null) {
            tvMatchTime.stop();
            finish();
        }
    }

    /**
     * Resumes ticking after an invitation screen closes. Chronometer.start keeps the old base, so
     * time spent stopped still counts toward the deadline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeMatchDialogEvent(CloseMatchDialogEvent event) {
        if (tvMatchTime != null) {
            tvMatchTime.start();
        }
    }

    @Override
    protected CancelMatchPresenter createPresenter() {
        return new CancelMatchPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_match_new;
    }

    /**
     * VIDEO and AUDIO each pick a title, background and mark image. Any other type keeps the
     * layout's defaults.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);
        matchType = getIntent().getStringExtra(MATCH_TYPE);
        if (matchType.equals("VIDEO")) {
            toolbar_center_title.setText("视频匹配");
            ClMain.setBackground(getDrawable(R.mipmap.match_video_bg));
            ImageLoader.loadImage(mContext, R.mipmap.match_video_mark, ivMatchMark);
        } else if (matchType.equals("AUDIO")) {
            toolbar_center_title.setText("语音匹配");
            ClMain.setBackground(getDrawable(R.mipmap.match_voice_bg));
            ImageLoader.loadImage(mContext, R.mipmap.match_voice_mark, ivMatchMark);
        }
        // Finishing here makes onPause see isFinishing, which cancels the match.
        ivClosedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMatchRuleNew dialog = new DialogMatchRuleNew();
                dialog.show(getSupportFragmentManager());
            }
        });
        // The rule dialog opens on entry while the stored match_rule_show flag is true. True is
        // also the default when nothing is stored.
        boolean bottomFirstShow = (boolean) SP.get("match_rule_show", true);
        if (bottomFirstShow) {
            DialogMatchRuleNew dialog = new DialogMatchRuleNew();
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (ivBg != null) {
            ivBg.stopImmediately();
        }
    }

    /**
     * Hides loading and closes the screen only for type 100. In every case it posts the type and
     * message as a DialogEvent to EventBus subscribers.
     */
    @Override
    public void onError(String errorMsg, int currentType) {
        hideLoading();
        if (currentType == 100) {
            finish();
        }
        EventBus.getDefault().post(new DialogEvent(currentType, errorMsg));
    }

    /**
     * An incoming invitation pauses the countdown, so the timeout cannot fire while the user
     * answers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchUserDialog(MatchUserInfoModel.Data data) {
        if (tvMatchTime != null) {
            tvMatchTime.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen cancels the current match. A screen opened over it, such as an
        // invitation, keeps the match, which this screen waits for again on resume.
        if (isFinishing()) {
            cancelMatch();
        }
    }

    /**
     * Each return to the foreground, including after the invitation screen closes, resets the
     * deadline to a fresh sixty seconds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startCountdown();
    }

    /**
     * Match info from the presenter stops the countdown but leaves the screen open.
     */
    @Override
    public void showMatchInfo(Object o) {
        if (tvMatchTime != null) {
            tvMatchTime.stop();
        }
    }

}
