/*
 * Gives call screens one base that subscribes to the engine events for exactly the lifetime of the
 * activity, and that reaches the shared engines, settings and current call through the
 * application. It also turns the platform's permission answer into two hooks, one for granted and
 * one for denied permissions. Every event callback has an empty default, so a subclass overrides
 * only the ones it handles.
 */
package io.agora.openduo.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velvifen.commonlibrary.base.mvp.BaseActivity;

import io.agora.openduo.OpenDuoApplication;
import io.agora.openduo.agora.Config;
import io.agora.openduo.agora.Global;
import io.agora.openduo.agora.IEventListener;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A call screen: hears the engines' events while it exists, and reaches the engines of the application. */
public abstract class BaseRtcActivity extends BaseActivity implements IEventListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means that events fired while the base class builds
        // the screen already reach it.
        application().registerEventListener(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate and runs before the base tears the screen down.
        application().removeEventListener(this);
        super.onDestroy();
    }

    protected OpenDuoApplication application() {
        // This holds only while the manifest names OpenDuoApplication as the application; any
        // other class makes the cast throw ClassCastException.
        return (OpenDuoApplication) getApplication();
    }

    protected RtcEngine rtcEngine() {
        return application().rtcEngine();
    }

    protected RtmCallManager rtmCallManager() {
        return application().rtmCallManager();
    }

    protected Global global() {
        return application().global();
    }

    protected Config config() {
        return application().config();
    }

    protected void joinRtcChannel(String channel, String token, int uid) {
        // The engine's joinChannel takes the token first and the channel second, so the parameters
        // are reordered here.
        rtcEngine().joinChannel(token, channel, "", uid);
    }

    protected void setVideoConfiguration() {
        // Takes its values from Config, which gives 640x360 at 15 fps with adaptive orientation;
        // the bitrate is the engine's standard one.
        rtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(config().getDimension(),
                config().getFrameRate(), VideoEncoderConfiguration.STANDARD_BITRATE, config().getOrientation()));
    }

    /** Sorts a permission answer into the granted and the denied. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform gives a result for each permission at the same index. For [CAMERA,
        // RECORD_AUDIO] with [GRANTED, DENIED], granted is [CAMERA] and denied is [RECORD_AUDIO].
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // The granted hook runs before the denied one, and both get the same requestCode. If the
        // request was cancelled, both lists are empty and neither hook fires.
        if (!granted.isEmpty()) {
            onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * A hook for subclasses; it does nothing by default.
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Empty event defaults let a subclass override only the events it needs.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onConnectionStateChanged(int status, int reason) {
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    @Override
    public void onTokenExpired() {
    }

    @Override
    public void onLocalInvitationReceived(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
    }
}
