/*
 * Runs a press-and-hold voice recorder for a greeting and uploads the result. Touching the record
 * button asks for the record-audio permission; on grant it creates the audio recorder and starts a
 * take, and releasing the button stops it. The recorder then reports back through the
 * IAudioRecordCallback methods, which show or hide the delete, upload, wave and timer views. Those
 * callbacks share touching, recording, audioFile and audioLength with the touch handler. The
 * upload button hands the file to GreetingPresenter, whose onGreetingEnd or onError callbacks end
 * the flow.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.GreetingInfoBean;
import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.sessions.presenter.GreetingPresenter;
import com.velvifen.miyou.sessions.view.GreetingView;
import com.velvifen.miyou.ui.widget.verificationCodeView.WaveView;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.xiaoxu.tiancheng.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Acts both as the MVP view for GreetingPresenter and as the recorder's callback, so presenter
 * results and recorder events all arrive on this one object.
 */
public class GreetingEditVoiceActivity extends AbsBaseActivity<GreetingView, GreetingPresenter> implements GreetingView, IAudioRecordCallback {

    @BindView(R.id.ivRecord)
    ImageView ivRecord;
    @BindView(R.id.ivRecordBg)
    WaveView ivRecordBg;
    @BindView(R.id.ivRecordDelete)
    ImageView ivRecordDelete;
    @BindView(R.id.ivRecordUpdate)
    ImageView ivRecordUpdate;
    @BindView(R.id.tvRecordDuration)
    Chronometer tvRecordDuration;


    /**
     * True between ACTION_DOWN and ACTION_UP/ACTION_CANCEL; onRecordStart reads it to drop a take
     * whose finger was lifted before the recorder actually started.
     */
    private boolean touching = false;
    private boolean recording = false; // 正在录音
    protected AudioRecorder recorder;// 录音控制类

    /**
     * Passed both to the permission request and to the dialog shown when the permission is
     * permanently denied.
     */
    protected String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
    private InputPanel.RecordPermissionListener recordPermissionListener;

    /**
     * Cleared at the start of every take and filled from the recorder callbacks; the upload click
     * does nothing while it is null.
     */
    private File audioFile;
    /**
     * Length in milliseconds as reported by the recorder, or the max time when the limit is hit;
     * narrowed to int for the upload.
     */
    private long audioLength;


    @Override
    protected GreetingPresenter createPresenter() {
        return new GreetingPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_greeting_edit_voice;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("语音");
        initListener();

        // Configures the pulsing wave shown behind the record button while a take is running:
        // starting radius 60, a 5000 ms cycle and a filled style.
        ivRecordBg.setInitialRadius(60);
        ivRecordBg.setDuration(5000);
        ivRecordBg.setStyle(Paint.Style.FILL);
        ivRecordBg.setColor(Color.parseColor("#B879E5"));
        ivRecordBg.setInterpolator(new LinearOutSlowInInterpolator());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder is only created after permission is granted, so it can still be null here.
        if (recorder != null) {
            recorder.destroyAudioRecorder();
        }
    }

    @Override
    public void onError(String s, int code) {
        hideLoading();
        // Concatenating with "" shows a null message as the text "null" instead of throwing.
        ToastUtils.s(getContext(), "" + s);
    }

    @Override
    public void onGreetingStart() {

    }

    @Override
    public void onGreetingEnd() {
        // Reached after a successful upload; the screen closes itself.
        hideLoading();
        ToastUtils.s(getContext(), "上传成功");
        finish();
    }

    @Override
    public void showGreetingList(List<GreetingInfoBean<Object>> resultBodyList, String type) {

    }

    /**
     * Works in raw screen coordinates. The release counts as outside when it is left or right of
     * the view, or more than 40 px above its top; there is no lower bound. Example: a view at
     * x=100, y=500 with width 200 gives outside for a release at y=450 (450 < 460), and inside for
     * one at y=470 or at y=900.
     */
    private static boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0]
                || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    private void initListener() {
        ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    touching = true;

                    // The permission result arrives asynchronously, so the finger may already be
                    // up by the time recording begins; onRecordStart handles that case.
                    XXPermissions.with(mContext).permission(permissions).request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                // prepareRecorder must run first because startRecording
                                // dereferences recorder without a null check.
                                prepareRecorder();
                                startRecording();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // Only a permanent denial shows the dialog; an ordinary denial
                            // silently leaves the screen idle.
                            if (never) {
                                DialogUtil.showNoPermissionDialog(mContext, Arrays.asList(permissions));
                            }
                        }
                    });

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {

                    touching = false;
                    // Releasing outside the view, or a cancelled touch, passes true, so the take is
                    // cancelled instead of kept.
                    stopRecording(motionEvent.getAction() == MotionEvent.ACTION_CANCEL || isTouchOutside(view, motionEvent));
                }
                // Consuming every event is what keeps ACTION_UP and ACTION_CANCEL coming to this
                // listener after ACTION_DOWN.
                return true;
            }
        });


        ivRecordDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the screen back to its idle look: the action buttons are hidden and the
                // timer is reset to zero and stopped.
                ivRecordDelete.setVisibility(View.GONE);
                ivRecordUpdate.setVisibility(View.GONE);
                tvRecordDuration.setBase(SystemClock.elapsedRealtime());
                tvRecordDuration.stop();
            }
        });

        ivRecordUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioFile != null) {
                    showLoading();
                    // audioLength is truncated to int through Long.intValue; the third argument is
                    // passed unchanged.
                    getPresenter().uploadVoice(audioFile, Long.valueOf(audioLength).intValue(), 5000);
                }
            }
        });
    }

    /**
     * The recorder is built once, with the record type from the UIKit options and this activity as
     * callback, and is reused for later takes.
     */
    private void prepareRecorder() {
        if (recordPermissionListener != null) {
            recordPermissionListener.reqPermission();
        }

        if (recorder == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            recorder = new AudioRecorder(mContext, options.audioRecordType, 15, this);
        }
    }

    /**
     * Returns every recording view to idle and clears the recording flag; the cancel, failure and
     * too-short paths all call it.
     */
    private void resetRecordingViews() {

        recording = false;
        tvRecordDuration.setBase(SystemClock.elapsedRealtime());
        tvRecordDuration.stop();
        ivRecordDelete.setVisibility(View.GONE);
        ivRecordUpdate.setVisibility(View.GONE);
        ivRecordBg.setVisibility(View.GONE);
        ivRecordBg.stop();
    }

    /**
     * Shows delete and upload straight away. If the take turns out cancelled or too short, the
     * following callback calls resetRecordingViews and hides them again. An early return covers a
     * release that arrives before any recorder exists.
     */
    private void stopRecording(boolean isCancelled) {

        recording = false;
        // 未获得录音权限时录音控制类尚未创建
        if (recorder == null) {
            return;
        }
        recorder.completeRecord(isCancelled);
        ivRecordDelete.setVisibility(View.VISIBLE);
        ivRecordUpdate.setVisibility(View.VISIBLE);
        ivRecordBg.setVisibility(View.GONE);
        ivRecordBg.stop();
    }

    /**
     * Clearing audioFile first means a previous take cannot be uploaded while this one is in
     * progress. The wave starts before the recorder confirms the start.
     */
    private void startRecording() {

        recording = true;
        audioFile = null;
        recorder.startRecord();
        ivRecordDelete.setVisibility(View.GONE);
        ivRecordUpdate.setVisibility(View.GONE);
        ivRecordBg.setVisibility(View.VISIBLE);
        ivRecordBg.start();
    }


    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {

        // The take was already stopped before the recorder reported its start, so the views are
        // simply reset.
        if (!recording) {
            resetRecordingViews();
            return;
        }

        // The finger came up while the recorder was still starting, so the new take is completed
        // as cancelled.
        if (!touching) {
            recorder.completeRecord(true);
            resetRecordingViews();
            return;
        }

        recording = true;
        this.audioFile = audioFile;
        // The timer counts from the moment the recorder confirms the start, not from the touch.
        tvRecordDuration.setBase(SystemClock.elapsedRealtime());
        tvRecordDuration.start();
        ToastHelper.showToast(mContext, "开始语音录制");
        ivRecordBg.setVisibility(View.VISIBLE);
        ivRecordBg.start();
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {

        // Example: audioLength 2500 gives -500 and 3000 gives 0, so both are rejected; 3001 gives
        // 1 and is accepted.
        long duration = audioLength - 3000;
        // 小于三秒算短时录音
        if (duration <= 0) {
            ToastHelper.showToast(mContext, "录制时长太短，需大于三秒");

            resetRecordingViews();
            return;
        }

        AbsNimLog.d("onRecordSuccess", "audioFile =" + audioFile + "    audioLength =" + audioLength + "    recordType =" + recordType);

        // Delete and upload were already made visible by stopRecording; this stores what the
        // upload will send.
        this.audioFile = audioFile;
        this.audioLength = audioLength;
        this.recording = false;

        tvRecordDuration.stop();

        ivRecordBg.setVisibility(View.GONE);
        ivRecordBg.stop();

    }

    @Override
    public void onRecordFail() {
        ToastHelper.showToast(mContext, R.string.recording_error);
        resetRecordingViews();
    }

    @Override
    public void onRecordCancel() {
        resetRecordingViews();
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {

        // maxTime is divided by 1000 for the toast, so it is in milliseconds (15000 shows "15S").
        // audioFile keeps the file set in onRecordStart, so that file is what gets uploaded.
        recording = false;
        ToastHelper.showToast(mContext, "录音到达最大时间" + maxTime / 1000 + "S");
        audioLength = maxTime;
        tvRecordDuration.stop();
        ivRecordBg.setVisibility(View.GONE);
        ivRecordBg.stop();
    }
}
