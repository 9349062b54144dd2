/*
 * Abstract activity base that drives call signalling through an RtmCallManager obtained in
 * initData. It sends, cancels, accepts and refuses invitations, and passes itself as the
 * ResultCallback for each of those requests, so their outcomes only reach the log through
 * onSuccess and onFailure. The outgoing invitation is stored through global(), which is how
 * cancelLocalInvitation finds it, so a cancel does something only after inviteCall has run.
 * Channel listener events are only logged or ignored. Seven of the ten invitation callbacks
 * delegate to the superclass, and subclasses override what they need.
 */
package io.agora.openduo.activities;

import android.os.Bundle;
import android.util.Log;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.ColorUtils;

import ui.keyboard.StatusBarHelper;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import java.util.List;

/**
 * 远程呼叫
 */
public abstract class BaseCallActivity extends BaseRtcActivity implements RtmChannelListener,
        ResultCallback<Void> {
    private final static String TAG = BaseCallActivity.class.getSimpleName();
    /**
     * Set in initData from rtmCallManager(). Until then, or if that returns null, every call
     * helper below does nothing.
     */
    protected RtmCallManager mRtmCallManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarStyle(this, false, false);
        StatusBarHelper.setStatusBarColor(this, ColorUtils
                .setColor(R.color.black));
        mRtmCallManager = rtmCallManager();
    }

    /**
     * Creates an invitation addressed to userId, attaches content, sends it with this activity as
     * the result callback, and records it in global state. A null manager, user id or content
     * makes it a no-op.
     */
    protected void inviteCall(String userId, String content) {
        if (mRtmCallManager != null && userId != null && content != null) {
            LocalInvitation localInvitation = mRtmCallManager.createLocalInvitation(userId);
            localInvitation.setContent(content);
            mRtmCallManager.sendLocalInvitation(localInvitation, this);
            // Storing the invitation is what lets cancelLocalInvitation target it later.
            global().setLocalInvitation(localInvitation);
        }
    }

    /**
     * Cancels whichever invitation inviteCall last stored and does nothing when none was stored.
     * The stored reference is not cleared here, so the same invitation can be passed to cancel
     * again.
     */
    protected void cancelLocalInvitation() {
        if (mRtmCallManager != null && global().getLocalInvitation() != null) {
            mRtmCallManager.cancelLocalInvitation(global().getLocalInvitation(), this);
        }
    }

    /**
     * Accepts an incoming invitation, such as one delivered to onRemoteInvitationReceived. A null
     * invitation or manager is ignored, and the outcome arrives at onSuccess or onFailure.
     */
    protected void answerCall(RemoteInvitation remoteInvitation) {
        if (mRtmCallManager != null && remoteInvitation != null) {
            mRtmCallManager.acceptRemoteInvitation(remoteInvitation, this);
        }
    }

    /**
     * Only the manager is checked here, and the invitation is handed to refuseRemoteInvitation as
     * given.
     */
    protected void refuseRemoteInvitation(RemoteInvitation remoteInvitation) {
        if (mRtmCallManager != null) {
            mRtmCallManager.refuseRemoteInvitation(remoteInvitation, this);
        }
    }


    @Override
    public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
        Log.i(TAG, "onMemberLeft: +++++");
    }

    @Override
    public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {

    }

    @Override
    public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {

    }

    @Override
    public void onMemberJoined(RtmChannelMember rtmChannelMember) {
        Log.i(TAG, "onMemberJoined: +++++");
    }

    @Override
    public void onMemberLeft(RtmChannelMember rtmChannelMember) {
        Log.i(TAG, "onMemberLeft: +++++");

    }

    @Override
    public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        Log.i(TAG, "onAttributesUpdated: +++++");

    }

    @Override
    public void onMemberCountUpdated(int i) {
        Log.i(TAG, "onMemberCountUpdated: +++++");

    }

    /**
     * Shared success callback for send, cancel, accept and refuse requests. It only logs, so
     * nothing here tells which request completed.
     */
    @Override
    public void onSuccess(Void aVoid) {
        Log.i(TAG, "Void: ++++++++++ ResultCallback");
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // Shared failure callback for the same requests; the error details appear only in the log.
        Log.i(TAG, "onFailure: ++++++++++ ResultCallback:" + errorInfo.toString());
    }

    @Override
    public void onLocalInvitationReceived(LocalInvitation localInvitation) {
        super.onLocalInvitationReceived(localInvitation);
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        // Only logs the callee. Unlike the refused and canceled cases, the superclass handler is
        // not called here.
        Log.i("BaseActivity", "onLocalInvitationAccepted by peer:" + localInvitation.getCalleeId());
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        super.onLocalInvitationRefused(localInvitation, s);
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        super.onLocalInvitationCanceled(localInvitation);
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        super.onLocalInvitationFailure(localInvitation, i);
        Log.w("BaseActivity", "onLocalInvitationFailure:" + i);
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        // Only logs the caller. Answering or refusing is left to subclasses through answerCall or
        // refuseRemoteInvitation.
        Log.i("BaseActivity", "onRemoteInvitationReceived from caller:" + remoteInvitation.getCallerId());
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        Log.i("BaseActivity", "onRemoteInvitationAccepted from caller:" + remoteInvitation.getCallerId());
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        super.onRemoteInvitationRefused(remoteInvitation);
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        super.onRemoteInvitationCanceled(remoteInvitation);
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
        super.onRemoteInvitationFailure(remoteInvitation, errorCode);
        Log.w("BaseActivity", "onRemoteInvitationFailure:" + errorCode);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
