/*
 * Lets the user hold a button to record a short voice clip, play back either that take or an
 * existing server clip, and upload or delete it through VoiceShowPresenter. A press on ivRecord
 * first requests the microphone permission. Once it is granted, the same press plays the local
 * take, plays the clip passed in the intent, or creates the NIM AudioRecorder and starts
 * recording. Releasing the press completes or cancels the take. The recorder answers through the
 * IAudioRecordCallback methods, which read the shared pressing and recording flags to decide
 * whether to keep, reject or discard it, and VoiceManager handles every playback.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.UserDetailsBean;
import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.audio.VoiceListener;
import com.velvifen.commonlibrary.util.audio.VoiceManager;
import com.velvifen.commonlibrary.util.audio.VoiceTask;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.sessions.presenter.VoiceShowPresenter;
import com.velvifen.miyou.sessions.view.OperationView;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.widget.dialog.BaseBottomDialog;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Acts both as the OperationView the presenter reports to and as the IAudioRecordCallback that
 * prepareRecorder hands to the recorder.
 */
public class EditUserVoiceShowActivity extends AbsBaseActivity<OperationView, VoiceShowPresenter> implements OperationView, IAudioRecordCallback {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRecord)
    ImageView ivRecord;
    @BindView(R.id.ivRerecord)
    ImageView ivRerecord;
    @BindView(R.id.tvRecordDuration)
    Chronometer tvRecordDuration;
    @BindView(R.id.tvDescOption)
    TextView tvDescOption;
    @BindView(R.id.llReRecord)
    LinearLayout llReRecord;
    @BindView(R.id.llUpdate)
    LinearLayout llUpdate;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.ivAuditStatue)
    ImageView ivAuditStatue;

    @BindView(R.id.ivRecordBg)
    ImageView ivRecordBg;

    /**
     * Server clip passed in through launchWithVoice; while non-null a press plays it, so every
     * path that returns to recording mode also sets it back to null.
     */
    private UserDetailsBean.VoiceinfoBean voiceInfo;
    /**
     * Length of the latest take in milliseconds, set by onRecordSuccess or onRecordReachedMaxTime
     * and used both as the playback duration and as the duration sent on upload.
     */
    private long recordLength;
    /**
     * Latest take; non-null makes a press play it and lets the upload button send it, while
     * startRecord and resetRecordView clear it.
     */
    private File audioFile;
    /**
     * True only while the finger is down on ivRecord; onRecordStart reads it because the
     * permission request and recorder startup finish later, possibly after the finger is lifted.
     */
    private boolean pressing = false;
    /**
     * True from startRecord until stopRecord or any recorder end callback; while it is set, a new
     * press does nothing.
     */
    private boolean recording = false;
    /**
     * Taken from ivRecordBg in initData; it runs only between a confirmed start and the end of a
     * take.
     */
    private AnimationDrawable recordBgAnimation;

    private InputPanel.RecordPermissionListener permissionListener;
    protected String[] recordPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
    /**
     * Created lazily on the first recording, reused afterwards and destroyed in onDestroy.
     */
    protected AudioRecorder audioRecorder;

    @Override
    public void onRecordReady() {

    }

    /**
     * Clearing the flag before completing means a start callback that arrives afterwards sees no
     * live take and resets the view instead of showing a running recording.
     */
    private void stopRecord(boolean isCancel) {
        recording = false;
        // the recorder only exists once a recording has been started
        if (audioRecorder != null) {
            audioRecorder.completeRecord(isCancel);
        }
    }

    /**
     * Requires prepareRecorder to have run, since that is where audioRecorder is created;
     * recording is set before starting so onRecordStart can tell a live take from one already
     * stopped.
     */
    private void startRecord() {
        audioFile = null;
        recording = true;
        audioRecorder.startRecord();

    }

    /**
     * Works as a toggle: if the player is busy the task is cancelled and the play icon restored;
     * otherwise any pending task is cancelled and a new one starting at position 0 is submitted,
     * whose listener shows the playing icon on start and the play icon on completion.
     */
    private void playVoice(String path, int duration) {
        if (VoiceManager.getInstance().getVoicePlayer().isPlaying()) {
            VoiceManager.getInstance().cancelCurrentTask();
            ivRecord.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_show_play));
        } else {
            VoiceManager.getInstance().cancelCurrentTask();
            VoiceTask voice = new VoiceTask();
            VoiceManager.getInstance().submit(voice.setDuration(duration).setCurrentPosition(0).setUrl(path).setListener(new VoiceListener() {
                @Override
                public void onStart(VoiceTask voice) {
                    super.onStart(voice);
                    ivRecord.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.vioce_show_playing));

                }

                @Override
                public void onCompleted(VoiceTask voice) {
                    // ButterKnife unbinding sets this field to null, so a completion that arrives
                    // after the screen is gone must not touch it.
                    if (ivRecord != null) {
                        ivRecord.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_show_play));
                    }

                }
            }));
        }


    }

    /**
     * reset record view
     */
    final void resetRecordView() {
        // Dropping audioFile hides nothing by itself but makes the next press record again, and
        // releasing VoiceManager stops any playback; voiceInfo is not touched here, so callers
        // that want recording mode clear it themselves.
        audioFile = null;
        tvRecordDuration.setBase(SystemClock.elapsedRealtime());
        tvRecordDuration.stop();
        tvRecordDuration.setVisibility(View.GONE);
        llReRecord.setVisibility(View.GONE);
        llUpdate.setVisibility(View.GONE);
        ivRecord.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_show_record));
        tvDescOption.setText(R.string.voice_show_tips);
        tvDescOption.setVisibility(View.VISIBLE);
        VoiceManager.getInstance().clearAndRelease();
    }

    /**
     * Starts with no clip in the intent, so initData leaves the screen in recording mode.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, EditUserVoiceShowActivity.class);
        context.startActivity(intent);
    }

    /**
     * The "voiceShow" key must match the one initData reads back with getSerializableExtra.
     */
    public static void launchWithVoice(Context context, UserDetailsBean.VoiceinfoBean voiceinfoBean) {
        Intent intent = new Intent(context, EditUserVoiceShowActivity.class);
        intent.putExtra("voiceShow", voiceinfoBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_user_voice_show;
    }

    @Override
    protected VoiceShowPresenter createPresenter() {
        return new VoiceShowPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, 0);
        StatusBarHelper.setStatusBarMode(this, true, true);
        // The cast requires ivRecordBg's background in the layout to be an AnimationDrawable; any
        // other drawable throws here.
        recordBgAnimation = (AnimationDrawable) ivRecordBg.getBackground();
        voiceInfo = (UserDetailsBean.VoiceinfoBean) getIntent().getSerializableExtra("voiceShow");
        if (voiceInfo != null) {
            ivRecord.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_show_play));
            // Formatting the millisecond duration with pattern "ss" keeps only the
            // seconds-within-the-minute field, so 12345 ms shows as 12s and 65000 ms as 5s.
            SimpleDateFormat total = new SimpleDateFormat("ss");
            int totalInt = Integer.parseInt(total.format(voiceInfo.getDuration()));
            tvRecordDuration.setText(totalInt + "s");
            tvRecordDuration.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.VISIBLE);
            // The audit marker is hidden only when review and status both equal 1; any other pair
            // keeps it visible.
            if (voiceInfo.getReview() == 1 && voiceInfo.getStatus() == 1) {
                ivAuditStatue.setVisibility(View.GONE);
            } else {
                ivAuditStatue.setVisibility(View.VISIBLE);
            }
        } else {
            tvDescOption.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    private void showDeleteConfirm() {
        // Confirming dismisses the dialog, shows the loading state and asks the presenter to
        // delete the saved clip; cancelling only dismisses it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_commen_sure, null, false);
        BaseBottomDialog dialog = new BaseBottomDialog(mContext, BaseBottomDialog.LocationView.CENTER,
            false);
        dialog.setView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText("是否确定删除?");
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        Button btnSure = (Button) view.findViewById(R.id.btnSure);
        btnSure.setText("确定");
        btnSure.setOnClickListener(v -> {
            dialog.dismiss();
            showLoading();
            getPresenter().deleteVoiceShow();


        });

        dialog.show();
    }

    private void initListener() {
        ivBack.setOnClickListener(view -> EditUserVoiceShowActivity.this.finish());
        // Returning true consumes every event, so this view keeps receiving the UP or CANCEL that
        // ends the same gesture.
        ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressing = true;
                    // The permission is requested on every press, and its callback may run after
                    // the finger is already up, which onRecordStart handles through pressing.
                    XXPermissions.with(mContext)
                        .permission(recordPermissions)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    // Order matters: a live take ignores the press, a local take
                                    // is played before the server clip, and only when there is
                                    // neither does a new recording start.
                                    if (recording) {
                                        return;
                                    }
                                    if (audioFile != null) {
                                        playVoice(audioFile.getAbsolutePath(), (int) recordLength);
                                        return;
                                    }
                                    if (voiceInfo != null) {
                                        playVoice(voiceInfo.getUrl(), voiceInfo.getDuration());
                                        return;
                                    }
                                    prepareRecorder();
                                    startRecord();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // Only a denial flagged quick opens the dialog listing the needed
                                // permission; other denials leave the screen unchanged.
                                if (quick) {
                                    DialogUtil.showNoPermissionDialog(mContext, Arrays.asList(recordPermissions));
                                }
                            }
                        });

                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pressing = false;
                    // A CANCEL, or a release that isTouchOutside places outside the button,
                    // discards the take and any other release keeps it; this runs on every
                    // release, including one that only started playback.
                    stopRecord(event.getAction() == MotionEvent.ACTION_CANCEL || isTouchOutside(view, event));
                }

                return true;
            }
        });
        llReRecord.setOnClickListener(view -> {
            // Spins the re-record icon once through 360 degrees about its centre over 800 ms and
            // keeps the final frame, with VoiceShowAnimationListener given the activity to handle
            // the animation's events.
            RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(800);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(0);
            ivRerecord.startAnimation(animation);
            animation.setAnimationListener(new VoiceShowAnimationListener(EditUserVoiceShowActivity.this));
        });
        llUpdate.setOnClickListener(view -> {
            // Upload needs a kept take; recordLength is narrowed to int milliseconds and passed
            // with the constant 5000.
            if (audioFile != null) {
                showLoading();
                getPresenter().sendVoice(audioFile, Long.valueOf(recordLength).intValue(), 5000);
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers three choices for the saved clip: re-record resets locally without
                // calling the presenter, delete goes through showDeleteConfirm, and cancel only
                // closes the sheet.
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_voice_show_option, null, false);
                BaseBottomDialog dialog = new BaseBottomDialog(mContext, BaseBottomDialog.LocationView.BOTTOM);
                dialog.setView(dialogView);
                // This local variable is the sheet's row and shadows the field of the same name.
                LinearLayout llReRecord = (LinearLayout) dialogView.findViewById(R.id.ll_ReRecord);
                llReRecord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetRecordView();
                        // voiceInfo must be cleared here as well as the view, or the next press
                        // would replay the server clip instead of recording.
                        voiceInfo = null;
                        ivDel.setVisibility(View.GONE);
                        ivAuditStatue.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.ll_Del).setOnClickListener(v -> {
                    dialog.dismiss();
                    showDeleteConfirm();
                });
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
        });


    }

    /**
     * permissionListener is consulted only when set; the recorder is built once with the UI kit's
     * configured record type, the value 20 and this activity as callback.
     */
    private void prepareRecorder() {
        if (permissionListener != null) {
            permissionListener.reqPermission();
        }

        if (audioRecorder == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            audioRecorder = new AudioRecorder(mContext, options.audioRecordType, 20, this);
        }
    }

    /**
     * Both sides use screen coordinates, matching getRawX and getRawY. A release counts as outside
     * when it lies left or right of the view or more than 40 px above its top, and a release below
     * the bottom still counts as inside; for a view whose top is at 500, y 455 is outside and y
     * 470 is inside.
     */
    private static boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        return event.getRawX() < left || event.getRawX() > (left + view.getWidth()) || event.getRawY() < (top - 40);
    }

    @Override
    public void onActionSuccess() {
        // Returns to recording mode and removes voiceInfo, the delete icon and the audit marker,
        // the same steps as the sheet's re-record option.
        hideLoading();
        ToastHelper.showToast(getContext(), "删除成功，您可以进行重新录制");
        resetRecordView();
        voiceInfo = null;
        ivDel.setVisibility(View.GONE);
        ivAuditStatue.setVisibility(View.GONE);

    }

    @Override
    public void onActionFailure() {
        hideLoading();
        ToastHelper.showToast(getContext(), "您的语音录制已成功上传，请耐心等待审核通过");
        finish();
    }

    @Override
    public void onError(String reason, int code) {
        // Appending "" turns a null reason into the text null rather than handing null to the
        // toast.
        ToastUtils.s(getContext(), reason + "");
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        // A take cut off at the limit is kept: audioFile from onRecordStart stays set, and
        // recordLength takes maxTime in milliseconds, which the toast divides by 1000 to show
        // seconds.
        recording = false;
        ToastHelper.showToast(mContext, "录音到达最大时间" + maxTime / 1000 + "S");
        recordLength = maxTime;
        // The null check skips all view work once the views have been unbound.
        if (tvRecordDuration != null) {
            tvRecordDuration.stop();
            llReRecord.setVisibility(View.VISIBLE);
            llUpdate.setVisibility(View.VISIBLE);
            ivRecord.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_show_play));
            tvDescOption.setText("点击播放");
            ivRecordBg.setVisibility(View.GONE);
            recordBgAnimation.stop();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        recording = false;
        // Takes of 5000 ms or less are rejected and the view reset, so a 5000 ms take fails and a
        // 5001 ms take is kept.
        if (audioLength - 5 * 1000L <= 0) {
            ToastHelper.showToast(mContext, "录制时间太短，需大于五秒才可以哦");
            ivRecordBg.setVisibility(View.GONE);
            recordBgAnimation.stop();
            resetRecordView();
            return;
        }
        AbsNimLog.d("onRecordSuccess", "audioFile =" + audioFile + "    audioLength =" + audioLength + "    recordType =" + recordType);
        // Storing the file and length here is what lets the next press play the take and the
        // upload button send it.
        this.audioFile = audioFile;
        recordLength = audioLength;
        tvRecordDuration.stop();
        llReRecord.setVisibility(View.VISIBLE);
        llUpdate.setVisibility(View.VISIBLE);
        ivRecord.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.voice_show_play));
        tvDescOption.setText("点击播放");
        ivRecordBg.setVisibility(View.GONE);
        recordBgAnimation.stop();
    }

    @Override
    public void onRecordFail() {
        recording = false;
        ToastHelper.showToast(mContext, R.string.recording_error);
        ivRecordBg.setVisibility(View.GONE);
        recordBgAnimation.stop();
        resetRecordView();
    }

    @Override
    public void onRecordCancel() {
        // A cancelled take, including one discarded by a release outside the button or by
        // onRecordStart, gets the same error toast and full reset as a failure.
        recording = false;
        ToastHelper.showToast(mContext, R.string.recording_error);
        ivRecordBg.setVisibility(View.GONE);
        recordBgAnimation.stop();
        resetRecordView();
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // A stop that ran before the recorder confirmed its start leaves recording false, so the
        // view is only reset.
        if (!recording) {
            ivRecordBg.setVisibility(View.GONE);
            recordBgAnimation.stop();
            resetRecordView();
            return;
        }
        // The finger was lifted while the permission request or recorder startup was pending, so
        // the take that has just started is cancelled.
        if (!pressing) {
            stopRecord(true);
            ivRecordBg.setVisibility(View.GONE);
            recordBgAnimation.stop();
            resetRecordView();
            return;
        } else {
            ToastHelper.showToast(mContext, "开始语音录制");
            this.audioFile = audioFile;
            recording = true;
            tvRecordDuration.setVisibility(View.VISIBLE);
            // The tick listener measures elapsed milliseconds against this wall-clock base and
            // replaces the chronometer's own text, again showing only the seconds within the
            // minute through "ss".
            tvRecordDuration.setBase(System.currentTimeMillis());
            tvRecordDuration.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    long time = System.currentTimeMillis() - chronometer.getBase();
                    SimpleDateFormat total = new SimpleDateFormat("ss");
                    int totalInt = Integer.parseInt(total.format(time));
                    tvRecordDuration.setText(totalInt + "s");
                }
            });
            tvRecordDuration.start();
            ivRecordBg.setVisibility(View.VISIBLE);
            recordBgAnimation.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases playback and frees the recorder if one was ever created.
        VoiceManager.getInstance().clearAndRelease();
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }

    }

    @Override
    public Context getContext() {
        return this;
    }
}
