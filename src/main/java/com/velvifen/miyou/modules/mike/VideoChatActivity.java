/*
 * Extends the audio call screen into a video call: it reuses AudioChatActivity's call flow, swaps
 * in the video layout and requests the camera as well as the microphone. It also marks the window
 * secure and adds three touch behaviours. Tapping the preview shows or hides the call controls,
 * the beauty button shows or hides the FaceUnity panel, and the camera button switches cameras and
 * tells the beauty observer. initData sets video-only visibility and the permission list before
 * handing off to the superclass, then installs these listeners.
 */
package com.velvifen.miyou.modules.mike;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.faceunity.nama.ui.FaceUnityView;
import com.netease.nim.uikit.common.ToastHelper;
import com.xiaoxu.tiancheng.R;

import io.agora.openduo.activities.MikeCallingInterface;
import io.agora.openduo.meiyan.lifecycle.MeiyanObserver;

import java.util.List;

public class VideoChatActivity extends AudioChatActivity implements MikeCallingInterface {
    @BindView(R.id.fu_view)
    FaceUnityView faceUnityView;
    @BindView(R.id.ll_gift_voice)
    LinearLayout llGiftVoice;
    @BindView(R.id.ll_gift_video)
    LinearLayout llGiftVideo;
    @BindView(R.id.ll_meiyan)
    LinearLayout llMeiYan;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.iv_video_chat_meiyan)
    ImageView ivVideoCHatMeiyan;
    /**
     * Starts false, so controls are visible; only a preview tap while callState equals 3 flips it.
     */
    protected boolean controlsHidden = false;

    private void initListener() {
        mPreviewLayout.setOnClickListener(view -> {
            // Taps in any other call state are ignored; in state 3, false becomes true and the
            // controls are set to GONE, and the next tap restores VISIBLE.
            if (callState == 3) {
                controlsHidden = !controlsHidden;
                setControlsVisibility(controlsHidden ? View.GONE : View.VISIBLE);
            }
        });
        ivVideoCHatMeiyan.setOnClickListener((view) -> {
            // The selected state flips even when faceUnityView is null, in which case only the
            // icon changes.
            ivVideoCHatMeiyan.setSelected(!ivVideoCHatMeiyan.isSelected());
            if (faceUnityView != null) {
                int newVisibility = (faceUnityView.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE;
                faceUnityView.setVisibility(newVisibility);
            }
        });
        ivCameraSwitch.setOnClickListener((view) -> {
            // The camera is switched first, then the beauty observer is told, but only if both
            // videoView and its observer exist.
            rtcEngine().switchCamera();
            if (videoView != null) {
                MeiyanObserver observer = videoView.getMeiyanObserver();
                if (observer != null) {
                    observer.onCameraChangeRequested();
                }
            }
        });

    }

    private void initView() {
        // Of the two gift rows, only the video one is shown here, alongside the close and beauty
        // rows.
        llGiftVoice.setVisibility(View.GONE);
        llGiftVideo.setVisibility(View.VISIBLE);
        llClose.setVisibility(View.VISIBLE);
        llMeiYan.setVisibility(View.VISIBLE);
    }

    protected void setControlsVisibility(int visibility) {
        controlCall.setVisibility(visibility);
        // The minimize button is changed only on API 26 or later; on older versions it keeps
        // whatever visibility it already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBtnMinimize2.setVisibility(visibility);
        }
        ivCameraSwitch.setVisibility(visibility);
        tvPriceTip.setVisibility(visibility);
        mTvTimer.setVisibility(visibility);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // Assigned before super.initData, so any use of it inside that call sees both microphone
        // and camera.
        permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        super.initData(savedInstanceState);
        // FLAG_SECURE makes the system block screenshots and keep the window off displays that are
        // not secure.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Installed after super.initData, so if the superclass set listeners on these same views,
        // these replace them.
        initListener();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i(logTag, "onPermissionsDenied: ");
        // The superclass is not called; if both permissions are denied, the list holds two entries
        // and two toasts appear in turn.
        for (int i = 0; i < perms.size(); i++) {
            if (perms.get(i).equals(Manifest.permission.RECORD_AUDIO)) {
                ToastHelper.showToast(VideoChatActivity.this, "获取\"麦克风\"权限失败");
            }
            if (perms.get(i).equals(Manifest.permission.CAMERA)) {
                ToastHelper.showToast(VideoChatActivity.this, "获取\"摄像头\"权限失败");
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        for (int i = 0; i < perms.size(); i++) {
            if (perms.get(i).equals(Manifest.permission.CAMERA)) {
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_chat_view;
    }

    @Override
    protected void showIncomingCallUi() {
        super.showIncomingCallUi();
        // Runs after the superclass has built the incoming-call UI, so this text replaces whatever
        // message it set.
        tvCallMessage.setText("对方邀请你进行视频通话…");
    }

    @Override
    protected void showInCallUi() {
        super.showInCallUi();
    }

}
