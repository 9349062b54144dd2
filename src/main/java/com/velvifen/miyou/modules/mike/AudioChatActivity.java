/*
 * Runs a one-to-one voice or video call screen from invitation through ringing, the connected call
 * and teardown. initData gets the shared VideoView kept under the key "pip", wires the speaker and
 * mute toggles, and reads the call parameters either from the intent or from that VideoView when
 * returning from the floating window. updateCallUi then takes one of four paths: resumed, matched,
 * outgoing or incoming. Signalling callbacks (invitation accepted, refused, canceled or failed)
 * and RTC callbacks (peer joined or offline) move callState and call joinCall or finish. finish
 * cancels the timers, refuses or cancels a pending invitation, and releases the video view
 * according to callState.
 */
package com.velvifen.miyou.modules.mike;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.GlobalConfig;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.im.presenter.IMPresenter;
import com.velvifen.commonlibrary.network.bean.ImAvInfoBean;
import com.velvifen.commonlibrary.network.bean.RtcBalanceBean;
import com.velvifen.commonlibrary.network.bean.WalletEvent;
import com.velvifen.commonlibrary.network.bean.event.SendImGiftEvent;
import com.velvifen.commonlibrary.preference.UserPreferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonOneBtnDialog;
import com.velvifen.commonlibrary.util.ActivityStack;
import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.GlideBlurTransformation;
import com.velvifen.commonlibrary.util.TimeUtils;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.nertc.AVChatSoundPlayer;
import com.netease.yunxin.nertc.AVChatSoundPlayer.RingerTypeEnum;
import com.xiaoxu.tiancheng.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.overlay.OverlayRequest;

import ui.keyboard.StatusBarHelper;

import io.agora.openduo.activities.BaseCallActivity;
import io.agora.openduo.activities.MikeCallingInterface;
import io.agora.openduo.network.models.UserModel;
import io.agora.openduo.pip.AgoraManager;
import io.agora.openduo.pip.player.VideoView;
import io.agora.openduo.pip.player.VideoViewManager;
import io.agora.openduo.pip.util.PIPManager;
import io.agora.openduo.pip.util.Utils;
import io.agora.openduo.utils.AgoraRTCSvc;
import io.agora.openduo.utils.CallOrderUtil;
import io.agora.openduo.utils.RtcUtils;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * voice/video chat. This activity is activated when initiate/receive audio or video call.
 */
public class AudioChatActivity extends BaseCallActivity implements MikeCallingInterface {

    /**
     * Built from BaseCallActivity's simple name, so this activity's log lines appear under the
     * base class's tag.
     */
    protected static final String logTag = BaseCallActivity.class.getSimpleName();
    // 1 incoming, 2 outgoing, 3 in call, 4 hung up during the call
    protected int callState = 1;
    /**
     * Parsed from a string extra or from the VideoView. If parsing throws, it keeps its old value
     * (0 at first). onUserJoined and onUserOffline compare RTC uids against it to ignore everyone
     * but the peer.
     */
    protected int peerId;
    protected UserModel peerUserInfo;
    /**
     * Set true by updateCallUi when an invitation is sent (caller) or shown (callee). Each
     * invitation callback clears it before calling finish, so finish does not cancel or refuse an
     * invitation that is already over.
     */
    private boolean localInvitationPending;
    private boolean remoteInvitationPending;
    /**
     * Only the microphone is requested, for both audio and video calls.
     */
    protected String[] permissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Set by onUserJoined and read by peerLeftTimer. The resume and match paths set it true up
     * front, because there the peer is taken as already in the channel.
     */
    private boolean peerJoined;
    @BindView(R.id.user_portrait)
    NiceImageView userPortrait;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.in_call)
    LinearLayout inCall;
    @BindView(R.id.ll_speaker)
    LinearLayout llSpeaker;
    @BindView(R.id.btn_answer)
    LinearLayout btnAnswer;
    @BindView(R.id.btn_cut)
    LinearLayout btnCut;
    @BindView(R.id.btn_speaker)
    ImageView btnSpeaker;
    @BindView(R.id.local_audio_mute)
    ImageView localAudioMute;
    @BindView(R.id.btn_cut_calling)
    LinearLayout btnCutCalling;
    @BindView(R.id.control_call)
    LinearLayout controlCall;
    @BindView(R.id.tv_call_message)
    TextView tvCallMessage;
    @BindView(R.id.ll_left_view)
    LinearLayout llLeftView;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.tv_price_tip)
    TextView tvPriceTip;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.iv_camera_switch)
    ImageView ivCameraSwitch;
    @BindView(R.id.ll_audin_control)
    LinearLayout ll_audin_control;
    @BindView(R.id.btn_minimize2)
    ImageView mBtnMinimize2;
    @BindView(R.id.ll_video_control)
    LinearLayout ll_video_control;
    @BindView(R.id.local_video_mute)
    ImageView localVideoMute;
    @BindView(R.id.btn_video_speaker)
    ImageView btn_video_speaker;
    @BindView(R.id.btn_video_cut_calling)
    LinearLayout btn_video_cut_calling;
    @BindView(R.id.mPreviewLayout)
    FrameLayout mPreviewLayout;
    @BindView(R.id.mTvTimer)
    TextView mTvTimer;
    /**
     * Set in initPipState during initData. onPause and onResume rely on it being non-null.
     */
    protected PIPManager pipManager;
    /**
     * Shared view from VideoViewManager. Besides rendering, it stores channel, role, peer, call
     * type and the speaker and mute state, so a call reopened from the floating window can restore
     * them.
     */
    protected VideoView videoView;
    /**
     * When true, initCallParams skips ringing and invitations and marks the call as already
     * connected.
     */
    protected boolean isMatch;//是否是匹配电话；
    @BindView(R.id.bg_mike_mask)
    View bgMikeMask;
    @BindView(R.id.layout_user)
    ConstraintLayout layoutUser;
    /**
     * True only when a floating window was running as this activity started. initCallParams then
     * restores everything from videoView instead of the intent.
     */
    protected boolean fromFloatWindow;
    /**
     * Its getMsg text is shown in the price tip, and its getCheckFace value is passed to the face
     * timer once the peer joins.
     */
    protected ImAvInfoBean imAvInfoBean;
    // 0 caller, 1 callee
    protected int role;
    /**
     * RTC channel name, also sent as the invitation content. RtcUtils.isVideo(channel) derives the
     * call type from it in the answer and no-answer code.
     */
    protected String channel;
    /**
     * Compared against ChannelType.VIDEO.getValue(). When the intent omits it, the default is
     * VIDEO.
     */
    protected int avChatType;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_voice_chat_view;
    }

    /**
     * Called when the peer joins and when resuming from the floating window. It starts
     * AgoraManager's service for this channel and peer, then hooks two callbacks: elapsed-time
     * updates written into mTvTimer, and balance refreshes that rewrite the price tip. The null
     * checks keep the callbacks harmless if the view fields are null when they fire.
     */
    private void setupAgoraService() {
        AgoraManager agoraManager = AgoraManager.getInstance();
        agoraManager.initAgoraRTCSvc(this, channel, isVideoCall(), String.valueOf(peerId));
        agoraManager.updateNextCallback(next -> {
            if (mTvTimer != null) {
                mTvTimer.setText(TimeUtils.stringForTimeToMine(next));
            }
        });

        AgoraRTCSvc rtcSvc = agoraManager.getRtcSvc();
        if (rtcSvc != null) { //刷新价格
            rtcSvc.setOnRefreshMoneyListener(rtcBalanceBean -> {
                // The price text is only updated when BaseApp.isIsMan() is true, matching the
                // tip's visibility in updateCallUi. For example, a price of 20 shows a per-minute
                // cost of 20, and a price of 0 clears the text.
                if (BaseApp.isIsMan() && rtcBalanceBean != null && tvPriceTip != null) {
                    if (rtcBalanceBean.getPrice() != 0) {
                        tvPriceTip.setText("消耗" + rtcBalanceBean.getPrice() + "钻石/分钟");
                    } else {
                        tvPriceTip.setText("");
                    }
                }
            });
        }

        runOnUiThread(() -> {
        });
    }

    /**
     * Reached through releaseResources from finish. It runs on the UI thread because it detaches
     * and releases a view, then clears the controller from the shared VideoView.
     */
    private void releaseVideoView() {
        runOnUiThread(() -> {
            Utils.removeViewFormParent(videoView);
            videoView.release();
            videoView.setVideoController(null);
        });
    }

    private void clearPreview() {
        mPreviewLayout.removeAllViews();
    }

    private void showLocalPreview() {
        setupLocalPreview(true);
    }


    /**
     * With withLog true (showLocalPreview, before answering) it shows a pre-call preview: left
     * panel hidden, peer info shown for video. With false (joinCall) it first empties the preview
     * layout, shows the left panel and hides the peer info. The user id must be non-empty;
     * otherwise a toast is shown and nothing is attached.
     */
    private void setupLocalPreview(boolean withLog) {
        runOnUiThread(() -> {
            if (!withLog) {
                clearPreview();
            }
            llLeftView.setVisibility(withLog ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(config().getUserId())) {
                ToastUtil.s(mContext, "未知错误， 请稍后重试");
                return;
            }
            int localUid = Integer.parseInt(config().getUserId());

            if (isVideoCall()) {
                videoView.setupLocalVideo(localUid, withLog);
            }
            // Android throws if a view that still has a parent is added again. The shared view may
            // still be attached elsewhere, for example from an earlier preview or the floating
            // window.
            if (videoView.getParent() != null) {
                Utils.removeViewFormParent(videoView);
            }
            mPreviewLayout.addView(videoView);
            if (isVideoCall()) {
                layoutUser.setVisibility(withLog ? View.VISIBLE : View.GONE);
                videoView.setLocalPreview();
            }
        });
    }


    /**
     * Attaches the remote stream, shows the camera switch, and removes the blurred background and
     * mask so the video is visible.
     */
    private void showRemoteVideo() {
        runOnUiThread(() -> {
            videoView.setupRemoteVideo();
            ivCameraSwitch.setVisibility(View.VISIBLE);
            bgMikeMask.setVisibility(View.GONE);
            imgBg.setVisibility(View.GONE);
        });
    }

    // sounds and vibrations
    private Vibrator vibrator;

    /**
     * The callee rings and/or vibrates according to the user's preferences. The caller starts the
     * 30 s no-answer timer and a connecting tone. Roles other than 0 and 1 get no alert.
     */
    private void startRingingAlert() {
        if (isCallee()) {  // play ring tone
            if (UserPreferences.getRingToggle()) {
                AVChatSoundPlayer.instance().play(RingerTypeEnum.RING);
            }
            // vibrate
            if (UserPreferences.getVibrateToggle()) {
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Pattern {400, 1500}: wait 400 ms, vibrate 1500 ms. Repeat index 0 loops it until
                // stopRingingAlert cancels it.
                long[] pattern = new long[]{400, 1500};
                vibrator.vibrate(pattern, 0);
            }
        } else if (isCaller()) {
            noAnswerTimer.start();
            AVChatSoundPlayer.instance().play(RingerTypeEnum.CONNECTING);
        }
    }

    /**
     * vibrator is non-null only after the callee vibrated. The sound player is stopped in every
     * case, so calling this when nothing is playing is harmless.
     */
    private void stopRingingAlert() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        AVChatSoundPlayer.instance().stop();
    }

    /**
     * Five-second one-shot started by joinCall. If the call is in state 3 but the peer still has
     * not joined when it ends, a toast is shown and the screen closes. finish cancels it.
     */
    CountDownTimer peerLeftTimer = new CountDownTimer(1000 * 5, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            if (callState == 3 && !peerJoined) {
                ToastUtil.s(mContext, "对方已经离开了~");
                finish();
            }
        }
    };
    /**
     * Makes the no-response tone and call-order record happen once per timer run. It is reset in
     * onFinish.
     */
    private boolean noResponsePlayed = false;
    /**
     * Started for the caller in startRingingAlert. It ticks every second for 30 s and is cancelled
     * by acceptance, answering or finish. If nobody answers, the screen closes when it ends.
     */
    CountDownTimer noAnswerTimer = new CountDownTimer(1000 * 30, 1000) {
        @Override
        public void onTick(long l) {
            Log.i(logTag, "onTick: ++++++++" + l);
            // The first tick with 4000 ms or less left, about 26 s in, plays the no-response tone
            // and records the call order with status 4. The flag stops the later ticks (about
            // 3000, 2000 and 1000 ms) from repeating it.
            if (l <= 4000 && !noResponsePlayed) {
                noResponsePlayed = true;
                AVChatSoundPlayer.instance().play(RingerTypeEnum.NO_RESPONSE);
                boolean video = RtcUtils.isVideo(channel);
                CallOrderUtil.makeCallOrder(video ? ChannelType.VIDEO : ChannelType.AUDIO, peerId + "", 4);
            }
        }

        @Override
        public void onFinish() {
            AVChatSoundPlayer.instance().stop();
            noResponsePlayed = false;
            finish();
        }
    };

    /**
     * Must run after initPipState because it reads videoView. The saved speaker and mute state is
     * pushed to the engine and the buttons, so a resumed call keeps its settings. Each click flips
     * the button's selected state, applies it to the engine and writes it back to videoView.
     */
    private void initListener() {
        boolean enableSpeaker = videoView.isEnableSpeaker();
        rtcEngine().setEnableSpeakerphone(enableSpeaker);

        btnSpeaker.setSelected(enableSpeaker);
        btnSpeaker.setOnClickListener(v -> {
            boolean enableSpeaker1 = !btnSpeaker.isSelected();
            rtcEngine().setEnableSpeakerphone(enableSpeaker1);
            btnSpeaker.setSelected(enableSpeaker1);

            videoView.setEnableSpeaker(enableSpeaker1);
        });

        // The audio and video layouts each have their own speaker button. Both start from the same
        // saved value, but each tracks its own selected state.
        btn_video_speaker.setSelected(enableSpeaker);
        btn_video_speaker.setOnClickListener(v -> {
            boolean enableSpeaker12 = !btn_video_speaker.isSelected();
            rtcEngine().setEnableSpeakerphone(enableSpeaker12);
            btn_video_speaker.setSelected(enableSpeaker12);

            videoView.setEnableSpeaker(enableSpeaker12);
        });

        boolean mute = videoView.isMuteLocalAudio();
        rtcEngine().muteLocalAudioStream(mute);
        localAudioMute.setSelected(mute);
        localAudioMute.setOnClickListener(v -> {
            boolean muteLocalAudio = !localAudioMute.isSelected();
            rtcEngine().muteLocalAudioStream(muteLocalAudio);
            localAudioMute.setSelected(muteLocalAudio);

            videoView.setMuteLocalAudio(muteLocalAudio);
        });

        localVideoMute.setSelected(mute);
        localVideoMute.setOnClickListener(v -> {
            boolean muteLocalAudio = !localVideoMute.isSelected();
            rtcEngine().muteLocalAudioStream(muteLocalAudio);
            localVideoMute.setSelected(muteLocalAudio);

            videoView.setMuteLocalAudio(muteLocalAudio);
        });
    }

    /**
     * If a floating window is active, it is closed and fromFloatWindow is set. Otherwise this
     * class is registered with PIPManager through setActClass. In both cases the shared "pip" view
     * is fetched for the rest of setup.
     */
    private void initPipState() {
        pipManager = PIPManager.getInstance();
        if (pipManager.isStartFloatWindow()) {
            pipManager.stopFloatWindow();
            fromFloatWindow = true;
        } else {
            pipManager.setActClass(getClass());
        }

        videoView = getVideoViewManager().get("pip");
    }

    /**
     * Role 0 means caller.
     */
    protected boolean isCaller() {
        return role == 0;
    }

    /**
     * True only when avChatType equals the VIDEO channel type value; every other value is treated
     * as audio.
     */
    protected boolean isVideoCall() {
        return avChatType == ChannelType.VIDEO.getValue();
    }

    /**
     * Called on acceptance or answer, and by updateCallUi on the resume and match paths. The
     * five-second peer timer starts before the id check. The local uid is parsed from the stored
     * user id, the RTC channel is joined, and the preview switches to in-call mode.
     */
    protected void joinCall() {
        peerLeftTimer.start();
        if (TextUtils.isEmpty(config().getUserId())) {
            ToastUtil.s(mContext, "未知错误， 请稍后重试");
            return;
        }
        int uid = Integer.parseInt(config().getUserId());
        joinRtcChannel(channel, "", uid);
        setupLocalPreview(false);
    }


    /**
     * The peer id is sent as a string, with the channel as the invitation content.
     */
    protected void sendInvitation() {
        inviteCall(String.valueOf(peerId), channel);
    }

    /**
     * Set by finish. onFailure checks it to stay silent during teardown, and updateCallUi checks
     * it so a caller whose setup already called finish sends no invitation.
     */
    boolean finishing = false;

    // quit
    @Override
    public void finish() {
        // Teardown depends on callState. In state 3 resources are released only if no floating
        // window took the call over. In states 1 and 2 ringing stops, a pending invitation is
        // refused (callee) or cancelled (caller), and resources are released. State 4 only
        // releases. The activity is removed from ActivityStack in every case.
        super.finish();
        finishing = true;
        noAnswerTimer.cancel();
        peerLeftTimer.cancel();

        if (videoView != null && isVideoCall() && videoView.getMeiyanObserver() != null) {
            videoView.getMeiyanObserver().removeUploadTimer(peerId); //移除定时器
        }
        // A running floating window keeps the call alive, so the global calling flag stays set for
        // it.
        if (pipManager != null && !pipManager.isStartFloatWindow()) {
            GlobalConfig.getInstance().setAgoraCalling(false);
        }
        if (callState == 3) {
            if (pipManager == null || !pipManager.isStartFloatWindow()) {
                releaseResources();
            }
        } else if (callState == 1 || callState == 2) {
            stopRingingAlert();
            if (isCallee() && remoteInvitationPending) {
                if (global().getRemoteInvitation() != null) {
                    refuseRemoteInvitation(global().getRemoteInvitation());
                }
            } else if (isCaller() && localInvitationPending) {
                if (global().getLocalInvitation() != null) {
                    cancelLocalInvitation();
                }
            }
            releaseResources();
        } else if (callState == 4) {
            releaseResources();
        }

        ActivityStack.popActivity(new WeakReference<>(this));
    }

    /**
     * Order matters: initPipState supplies videoView to initListener, and initCallParams fills
     * role, channel and type before updateCallUi reads them.
     */
    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
        StatusBarHelper.setStatusBarMode(this, false, false);
        StatusBarHelper.setStatusBarColor(this, Color.BLACK);
        // Keeps the display on for the whole call.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        GlobalConfig.getInstance().setCallFromBackground(false);
        GlobalConfig.getInstance().setAgoraCalling(true);
        initPipState();

        initListener();
        initCallParams();
        updateCallUi();
    }


    /**
     * Maps signalling error codes 1 to 5 to their own toasts, with a generic toast for any other
     * code, then closes the screen. Nothing happens once finishing is true, so failures during
     * teardown show no toast.
     */
    @Override
    public void onFailure(ErrorInfo err) {
        super.onFailure(err);

        Log.i(logTag, "onFailure: ++++++++++ ResultCallback:" + err.toString());
        if (!finishing) {
            switch (err.getErrorCode()) {
                case 1://参数无效
                    ToastUtil.s(mContext, "参数无效~");
                    break;
                case 2://未开始
                    ToastUtil.s(mContext, "呼叫邀请未开始~");
                    break;
                case 3://已结束
                    ToastUtil.s(mContext, "呼叫邀请已结束~");
                    break;
                case 4://已接受
                    ToastUtil.s(mContext, "已接受邀请~");
                    break;
                case 5://已发送
                    ToastUtil.s(mContext, "呼叫邀请已发送~");
                    break;
                default:
                    ToastUtil.s(mContext, "呼叫邀请失败~");
                    break;
            }
            finish();
        }
    }

    /**
     * Caller path: the peer accepted. Ringing and the no-answer timer stop, the state becomes 3,
     * the in-call UI is shown on the UI thread, and the channel is joined.
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
        super.onLocalInvitationAccepted(invitation, response);
        localInvitationPending = false;
        stopRingingAlert();
        noAnswerTimer.cancel();
        callState = 3;
        runOnUiThread(this::showInCallUi);
        joinCall();
    }

    /**
     * Records the call order with status 2 for the callee id before closing.
     */
    @Override
    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        CallOrderUtil.makeCallOrder(ChannelType.retrieveType(this.avChatType), invitation.getCalleeId(), 2);
        Log.i(logTag, "onLocalInvitationCanceled:" + invitation.getContent());
        localInvitationPending = false;
        finish();
    }

    /**
     * Clears the pending flag and silences ringing, but does not change callState or close the
     * screen.
     */
    @Override
    public void onLocalInvitationFailure(LocalInvitation invitation, int err) {
        super.onLocalInvitationFailure(invitation, err);
        localInvitationPending = false;
        stopRingingAlert();
    }

    @Override
    public void onLocalInvitationReceived(LocalInvitation invitation) {
        super.onLocalInvitationReceived(invitation);
    }

    /**
     * Records the call order with status 3 for the callee id before closing.
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        CallOrderUtil.makeCallOrder(ChannelType.retrieveType(this.avChatType), invitation.getCalleeId(), 3);
        Log.i(logTag, "onLocalInvitationRefused:" + response);
        localInvitationPending = false;
        finish();
    }

    /**
     * Forwards the lifecycle to PIPManager; pipManager was set in initData.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pipManager.pause();
    }

    /**
     * Logging only.
     */
    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        Log.i(logTag, "onUserEnableLocalAudio: +++++++ uid:" + uid + ",enabled:" + elapsed + ",state:" + state + ",reason:" + reason);
    }

    /**
     * Callee path: the local answerCall was accepted. This mirrors onLocalInvitationAccepted
     * without the no-answer timer, which the answer handler already cancelled.
     */
    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation invitation) {
        super.onRemoteInvitationAccepted(invitation);
        remoteInvitationPending = false;
        stopRingingAlert();
        callState = 3;
        runOnUiThread(this::showInCallUi);
        joinCall();

    }

    /**
     * The caller withdrew, so the pending flag is cleared and finish does not refuse.
     */
    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        Log.i(logTag, "onRemoteInvitationCanceled:" + invitation.getContent());
        remoteInvitationPending = false;
        finish();
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation invitation, int err) {
        super.onRemoteInvitationFailure(invitation, err);

        remoteInvitationPending = false;
        stopRingingAlert();
    }

    /**
     * A second invitation arriving while this screen is open is only logged.
     */
    @Override
    public void onRemoteInvitationReceived(RemoteInvitation invitation) {
        Log.i(logTag, "Ignore remote invitation from " + invitation.getCallerId() + " while in calling");

    }

    /**
     * Clears the pending flag first, so finish sends no further refusal.
     */
    @Override
    public void onRemoteInvitationRefused(RemoteInvitation invitation) {
        Log.i(logTag, "onRemoteInvitationRefused:" + invitation.getContent());
        remoteInvitationPending = false;
        finish();
    }

    /**
     * Logging only.
     */
    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        Log.i(logTag, "onUserEnableLocalVideo: +++++++ uid:" + uid + ",enabled:" + elapsed + ",state:" + state + ",reason:" + reason);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(logTag, "onResume: ++++++++");
        pipManager.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(logTag, "onStart: ++++++++");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(logTag, "onStop: ++++++++");
    }

    /**
     * Events for uids other than peerId are ignored. Setting peerJoined stops peerLeftTimer from
     * closing the screen. The Agora service and timers start only now. For video, the remote view
     * is shown and a face timer is created with the checkFace value from imAvInfoBean.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (uid != peerId) {
            return;
        }

        callState = 3;
        peerJoined = true;


        setupAgoraService();

        if (isVideoCall()) {
            showRemoteVideo();
            if (videoView.getMeiyanObserver() != null) {
                videoView.getMeiyanObserver().createFaceTimer(peerId, channel, imAvInfoBean.getCheckFace());
            }
        }

    }

    /**
     * Only the peer's departure counts. With callState 3, finish releases the video view unless a
     * floating window holds the call.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        if (uid != peerId) {
            return;
        }

        peerJoined = false;
        runOnUiThread(() -> {
        });
        finish();
    }

    /**
     * Back is swallowed, so the call can only be left through the screen's buttons or callbacks.
     */
    @Override
    public void onBackPressed() {
        // do NOT leave activity by pressing BACK key
    }

    /**
     * btn_cut closes for either role; finish then cancels (caller) or refuses (callee) the pending
     * invitation.
     */
    @OnClick({R.id.btn_cut, R.id.btn_answer, R.id.btn_cut_calling, R.id.btn_minimize2, R.id.btn_close, R.id.iv_send_gift_voice, R.id.iv_send_gift_video, R.id.btn_video_cut_calling})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cut:
                if (isCaller()) {//取消呼叫
                    finish();
                } else if (isCallee()) {//拒绝通话
                    finish();
                }
                // and quit activity
                break;
            case R.id.btn_answer:
                // Answering first needs the microphone and then a server check through
                // imAvForRealTime. On success the stored remote invitation is answered and the
                // no-answer timer stops. On failure the invitation is refused, the pending flag is
                // cleared so finish does not refuse again, the screen closes, and an
                // RtcBalanceBean with the code and message is posted on EventBus.
                XXPermissions.with(AudioChatActivity.this)
                        .permission(permissions)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    IMPresenter presenter = new IMPresenter<>();
                                    int channelType = RtcUtils.isVideo(channel) ? IMPresenter.MSG_TYPE_VIDEO : IMPresenter.MSG_TYPE_AUDIO;
                                    presenter.imAvForRealTime(String.valueOf(peerId), channelType, false, new BasePresenter.Action<ImAvInfoBean>() {
                                        @Override
                                        public void successCallback(ImAvInfoBean data) {
                                            answerCall(global().getRemoteInvitation());
                                            noAnswerTimer.cancel();
                                        }

                                        @Override
                                        public void failureCallback(String msg, int code) {
                                            Log.e(logTag, "code:" + code + ",msg:" + msg);
                                            refuseRemoteInvitation(global().getRemoteInvitation());
                                            remoteInvitationPending = false;
                                            finish();
                                            EventBus.getDefault().post(new RtcBalanceBean(code, msg));
                                        }
                                    });
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // The dialog is shown only when quick is true; otherwise a denial
                                // does nothing.
                                if (quick) {
                                    DialogUtil.showNoPermissionDialog(mContext, Arrays.asList(permissions));
                                }
                            }
                        });

                break;
            case R.id.btn_cut_calling:
            case R.id.btn_video_cut_calling:
                // State 4 sends finish down the release-only path, so no invitation is cancelled
                // or refused during an active call.
                callState = 4;
                finish();

                break;
            case R.id.btn_minimize2: //悬浮
                // From API 23 the overlay permission must be granted at runtime. When it is
                // present, the floating window starts before finish, and finish then keeps the
                // call flag set and skips releasing the view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean hasPermission = XXPermissions.hasPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW);
                    if (hasPermission) {
                        pipManager.startFloatWindow();
                        finish();
                    } else {
                        // Without the permission, a rationale dialog's button continues the system
                        // request. The granted and denied handlers have no body, so granting does
                        // not start the floating window; the user has to tap minimize again.
                        OverlayRequest permissionRequest = AndPermission.with(this).overlay();
                        permissionRequest.rationale((context, data, executor) -> {
                            CommonOneBtnDialog boxDialog = new CommonOneBtnDialog(this, "悬浮权限未获取", "你的手机没有授权悬浮权限,视频通话最小化不能正常使用", "开启");
                            boxDialog.setBtnClickListener(v -> {
                                executor.execute();
                                boxDialog.getBoxDialog().dismiss();
                            });
                            boxDialog.show();
                        });

                        permissionRequest.onGranted(data -> {
                        });
                        permissionRequest.onDenied(data -> {
                        });
                        permissionRequest.start();
                    }
                } else {
                    // Before API 23 the overlay permission is granted at install, so the window
                    // starts directly.
                    pipManager.startFloatWindow();
                    finish();
                }
                break;
            case R.id.iv_send_gift_voice:
            case R.id.iv_send_gift_video:
                // Posts the peer id on EventBus; the gift UI itself is handled by subscribers.
                EventBus.getDefault().post(new SendImGiftEvent(peerId));
                break;
            case R.id.btn_close:
                // Selected means the camera is off. Each tap flips the selection, and capture plus
                // local video are stopped or restarted only when a Meiyan observer exists.
                if (btnClose.isSelected()) {
                    btnClose.setSelected(false);
                    if (videoView.getMeiyanObserver() != null) {
                        videoView.getMeiyanObserver().startCapture();
                        rtcEngine().enableLocalVideo(true);
                    }
                } else {
                    btnClose.setSelected(true);
                    if (videoView.getMeiyanObserver() != null) {
                        videoView.getMeiyanObserver().stopCapture();
                        rtcEngine().enableLocalVideo(false);
                    }
                }
                break;
            default:
                return;
        }
    }

    protected void showIncomingCallUi() {
        inCall.setVisibility(View.VISIBLE);
        controlCall.setVisibility(View.GONE);
        tvCallMessage.setText("对方邀请你进行语音通话…");
    }

    /**
     * Same panel as incoming, but the answer button is hidden so only cancel remains.
     */
    protected void showOutgoingCallUi() {
        inCall.setVisibility(View.VISIBLE);
        btnCut.setVisibility(View.VISIBLE);
        btnAnswer.setVisibility((View.GONE));
        controlCall.setVisibility(View.GONE);
        tvCallMessage.setText("正在等待对方接收邀请…");
    }

    /**
     * Swaps the invite panel for the call controls and shows the video or audio control row
     * according to the call type.
     */
    protected void showInCallUi() {
        tvCallMessage.setText("正在通话…");
        controlCall.setVisibility(View.VISIBLE);
        inCall.setVisibility(View.GONE);

        if (isVideoCall()) {
            ll_video_control.setVisibility(View.VISIBLE);
            ll_audin_control.setVisibility(View.GONE);
        } else {
            ll_video_control.setVisibility(View.GONE);
            ll_audin_control.setVisibility(View.VISIBLE);
        }
    }

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    protected void releaseResources() {
        releaseVideoView();
    }

    /**
     * Three sources feed the call state. Resuming from the floating window reads everything from
     * videoView. A matched call reads the intent and copies it into videoView. A normal call does
     * the same, then rings and asks for the microphone. A missing peer model finishes early, and
     * the channel is then not stored globally.
     */
    protected void initCallParams() {
        // parse params from intent
        Intent intent = getIntent();
        isMatch = intent.getBooleanExtra("key-calling-is-match", false);
        if (fromFloatWindow && videoView != null) {
            channel = videoView.getChannel();
            peerUserInfo = videoView.getPeerUserInfo();
            imAvInfoBean = videoView.getImAvInfoBean();
            role = videoView.getRole();
            avChatType = videoView.getAvChatType();
            try {
                // The parse is wrapped so a malformed id only shows a toast; peerId then keeps its
                // earlier value.
                peerId = Integer.valueOf(videoView.getPeerId());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "远端用户识别码错误", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            localInvitationPending = false;
            remoteInvitationPending = false;
            callState = 3;
            peerJoined = true;
            stopRingingAlert();
            configureRtcEngine();
            if (isVideoCall()) {
                boolean hasPermission = XXPermissions.hasPermission(mContext, permissions);
                if (hasPermission) {
                    videoView.showPipUI(false);
                    videoView.initFURenderer(this);
                }
            }
            //显示聊天界面
            runOnUiThread(this::showInCallUi);
        } else if (isMatch) {
            channel = intent.getStringExtra("key-calling-channel");
            peerUserInfo = (UserModel) intent.getSerializableExtra("key-calling-peer-user-model");
            imAvInfoBean = (ImAvInfoBean) intent.getSerializableExtra("key-calling-peer-invite-info");
            // Missing extras default to callee (role 1) and a VIDEO call.
            role = intent.getIntExtra("key-calling-role", 1);
            avChatType = intent.getIntExtra("key-calling-peer-channel-type", ChannelType.VIDEO.getValue());
            if (peerUserInfo == null) {
                ToastUtil.s(mContext, "用户数据初始化失败");
                finish();
                return;
            }

            try {
                peerId = Integer.valueOf(intent.getStringExtra("key-calling-peer"));
            } catch (NumberFormatException e) {
                Toast.makeText(this, "远端用户识别码错误", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            if (videoView != null) {
                videoView.setChannel(channel);
                videoView.setPeerUserInfo(peerUserInfo);
                videoView.setImAvInfoBean(imAvInfoBean);
                videoView.setRole(role);
                videoView.setAvChatType(avChatType);
                // The view stores the model's uid, not the parsed extra, as its peer id.
                videoView.setPeerId(peerUserInfo.uid);
            }
            localInvitationPending = false;
            remoteInvitationPending = false;
            callState = 3;
            peerJoined = true;
            stopRingingAlert();
            configureRtcEngine();

            if (isVideoCall()) {
                boolean hasPermission = XXPermissions.hasPermission(mContext, permissions);
                if (hasPermission) {
                    videoView.initFURenderer(this);
                }
            }
            //显示聊天界面
            runOnUiThread(this::showInCallUi);
        } else {
            channel = intent.getStringExtra("key-calling-channel");
            peerUserInfo = (UserModel) intent.getSerializableExtra("key-calling-peer-user-model");
            imAvInfoBean = (ImAvInfoBean) intent.getSerializableExtra("key-calling-peer-invite-info");
            GlobalConfig.getInstance().setImAvInfoBean(imAvInfoBean);
            role = intent.getIntExtra("key-calling-role", 1);
            avChatType = intent.getIntExtra("key-calling-peer-channel-type", ChannelType.VIDEO.getValue());
            if (peerUserInfo == null) {
                ToastUtil.s(mContext, "用户数据初始化失败");
                finish();
                return;
            }

            try {
                peerId = Integer.valueOf(intent.getStringExtra("key-calling-peer"));
            } catch (NumberFormatException e) {
                Toast.makeText(this, "远端用户识别码错误", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            if (videoView != null) {
                videoView.setChannel(channel);
                videoView.setPeerUserInfo(peerUserInfo);
                videoView.setImAvInfoBean(imAvInfoBean);
                videoView.setRole(role);
                videoView.setAvChatType(avChatType);
                videoView.setPeerId(peerUserInfo.uid);
            }


            configureRtcEngine();


            // Runs before the permission prompt, so ringing starts while the prompt is on screen.
            startRingingAlert();


            XXPermissions.with(AudioChatActivity.this)
                    .permission(permissions)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                if (isVideoCall()) {
                                    boolean hasPermission = XXPermissions.hasPermission(mContext, permissions);
                                    if (hasPermission) {
                                        // For video, the renderer is set up and a pre-call local
                                        // preview is shown once the microphone is granted.
                                        videoView.initFURenderer(AudioChatActivity.this);//初始化美颜
                                        showLocalPreview();
                                    }
                                }
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                DialogUtil.showNoPermissionDialog(mContext, Arrays.asList(permissions));
                            }
                        }
                    });
        }

        // Recorded globally so other parts of the app can tell which channel is in a call.
        global().setCallingChannel(channel);
    }

    // config the engine to start call
    protected void configureRtcEngine() {
        // enable video if video call mode
        if (isVideoCall()) {
            //开启视频模式
            rtcEngine().enableVideo();
            // Video calls enable video and apply the video configuration; audio calls disable
            // video. Both join as broadcaster so each side can publish its stream.
            setVideoConfiguration();
        } else {
            rtcEngine().disableVideo();
        }
        // client-live mode
        rtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
    }


    // update UI on call state change
    protected void updateCallUi() {
        // set peer info if available
        if (peerUserInfo != null) {
            // The avatar loads with the default avatar as its thumbnail. The same avatar, blurred
            // with radius 10, becomes the background.
            tvUsername.setText(peerUserInfo.nickname);
            Glide.with(this).load(peerUserInfo.avatar).thumbnail(Glide.with(userPortrait).load(R.mipmap.img_defaultavatar)).into(userPortrait);
            Glide.with(this).load(peerUserInfo.avatar).apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(this, 10.0f))).into(imgBg);
        }

        // A resumed call rejoins immediately, starts the service and shows remote video right
        // away. initCallParams already set peerJoined, so the five-second timer does not close the
        // screen.
        if (fromFloatWindow && videoView != null) {
            joinCall();  // already in call, join rtc channel
            setupAgoraService();
            //设置对方的视频
            if (isVideoCall()) showRemoteVideo();
        } else if (isMatch) {
            // A matched call joins at once. The service and remote video wait for onUserJoined.
            joinCall();  // already in call, join rtc channel
        } else if (isCaller() && !finishing) {
            showOutgoingCallUi();
            callState = 2;
            sendInvitation();  // send call signal to peer
            localInvitationPending = true;
        } else if (isCallee()) {
            showIncomingCallUi();
            callState = 1;
            remoteInvitationPending = true;
        }

        // The tip starts with the invite message and is later rewritten by the balance listener
        // from setupAgoraService.
        if (BaseApp.isIsMan()) {
            tvPriceTip.setVisibility(View.VISIBLE);
        } else {
            tvPriceTip.setVisibility(View.GONE);
        }
        if (imAvInfoBean != null) {
            tvPriceTip.setText(imAvInfoBean.getMsg());
        }

        // The video preview and the blurred background are mutually exclusive by call type.
        mPreviewLayout.setVisibility(isVideoCall() ? View.VISIBLE : View.GONE);
        imgBg.setVisibility(isVideoCall() ? View.GONE : View.VISIBLE);
    }

    protected boolean isCallee() {
        // Role 1 means callee; with isCaller this splits roles 0 and 1, and any other value
        // matches neither.
        return role == 1;
    }

    @Override
    public void onSuccess(Void result) {
        // Logging only.
        Log.i(logTag, "Void: ++++++++++ ResultCallback");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWallEvent(WalletEvent bean) {
    }


}
