/*
 * Keeps the call's state on the view itself, so it survives when the call screen is closed and
 * reopened, or moved into the float window. setupLocalVideo adds the local picture at full size.
 * setupRemoteVideo later adds the peer underneath and shrinks the local picture to a corner.
 * release leaves the channel, stops billing and empties the view for the next call.
 */
package io.agora.openduo.pip.player;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.network.bean.ImAvInfoBean;

import io.agora.openduo.OpenDuoApplication;
import io.agora.openduo.meiyan.lifecycle.MeiyanObserver;
import io.agora.openduo.network.models.UserModel;
import io.agora.openduo.pip.AgoraManager;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * The call in progress and its pictures: the local camera view (full size until the peer shows,
 * then small in a corner) and the peer's view. It keeps the call's state so that the call screen
 * can be closed into the float window and opened again.
 */
public class VideoView extends FrameLayout {
    private String channel;
    private UserModel peerUserInfo;
    private ImAvInfoBean imAvInfoBean;
    private int role;
    private int avChatType;
    private String peerId;
    /**
     * Defaults to true and is set back to true by release, as muteLocalAudio is set back to false.
     */
    private boolean enableSpeaker = true;
    private boolean muteLocalAudio;
    private MeiyanObserver meiyanObserver;
    /**
     * Created lazily and nulled by release, so the next call builds fresh views.
     */
    private TextureView local, remote;
    private View controller;

    public VideoView(Context context) {
        super(context);
    }

    private RtcEngine rtcEngine() {
        // The engine is read through the application singleton; this works only while that
        // application is an OpenDuoApplication.
        return ((OpenDuoApplication) BaseApp.getInstance()).rtcEngine();
    }

    public void setupLocalVideo(int uid, boolean withLog) {
        // Reusing the existing view keeps a repeated setup from stacking a second local picture.
        if (local == null) {
            local = RtcEngine.CreateTextureView(getContext());
            addView(local, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Hidden render mode fills the view and crops whatever overflows.
        rtcEngine().setupLocalVideo(new VideoCanvas(local, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    public void setLocalPreview() {
        // The preview goes to the beauty observer only after initFURenderer and setupLocalVideo
        // have both run; startPreview is called either way.
        if (meiyanObserver != null && local != null) {
            meiyanObserver.setLocalPreview(local);
        }
        rtcEngine().startPreview();
    }

    public void setupRemoteVideo() {
        if (remote == null) {
            remote = RtcEngine.CreateTextureView(getContext());
            // Index 0 puts the peer beneath the local picture and the controller.
            addView(remote, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // peerId must be a decimal number string; null or non-digits make parseInt throw
        // NumberFormatException.
        rtcEngine().setupRemoteVideo(new VideoCanvas(remote, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(peerId)));
        if (local != null) {
            // Once the peer shows, the local picture shrinks to 110x160 dp in the top end corner.
            local.setLayoutParams(new LayoutParams(dp(110), dp(160), Gravity.TOP | Gravity.END));
        }
    }

    private int dp(int v) {
        // At density 3, 110 dp becomes 330 px and 160 dp becomes 480 px; any fraction is cut off
        // by the cast.
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /** In the float window only the peer (or, before it shows, this user) is drawn. */
    public void showPipUI(boolean pip) {
        if (local != null) {
            // The local picture is hidden only in the float window and only once a peer view
            // exists. Before that it is the only thing drawn.
            local.setVisibility(pip && remote != null ? View.GONE : View.VISIBLE);
        }
        if (controller != null) {
            controller.setVisibility(pip ? View.GONE : View.VISIBLE);
        }
    }

    public void setVideoController(View controller) {
        // A new controller replaces the old one, and null just removes it.
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            // Added last, the controller draws above both pictures.
            addView(controller);
        }
    }

    public void initFURenderer(Activity activity) {
        meiyanObserver = new MeiyanObserver(activity);
        // The observer follows the activity's lifecycle only when the activity is a
        // LifecycleOwner; otherwise it is driven only by initFURenderer and release here.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(meiyanObserver);
        }
        meiyanObserver.initFURenderer();
    }

    public MeiyanObserver getMeiyanObserver() {
        return meiyanObserver;
    }

    /** Ends the call: leaves the channel, stops the billing, frees the camera and the views. */
    public void release() {
        // Leaving the channel comes first. AgoraManager.release then stops the billing clock,
        // which reports the call length.
        rtcEngine().leaveChannel();
        AgoraManager.getInstance().release();
        if (meiyanObserver != null) {
            meiyanObserver.release();
            meiyanObserver = null;
        }
        // Channel, peer, role, chat type and invite info are not cleared here, so the next call
        // must set them again.
        removeAllViews();
        local = null;
        remote = null;
        controller = null;
        enableSpeaker = true;
        muteLocalAudio = false;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public UserModel getPeerUserInfo() {
        return peerUserInfo;
    }

    public void setPeerUserInfo(UserModel peerUserInfo) {
        this.peerUserInfo = peerUserInfo;
    }

    public ImAvInfoBean getImAvInfoBean() {
        return imAvInfoBean;
    }

    public void setImAvInfoBean(ImAvInfoBean imAvInfoBean) {
        this.imAvInfoBean = imAvInfoBean;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getAvChatType() {
        return avChatType;
    }

    public void setAvChatType(int avChatType) {
        this.avChatType = avChatType;
    }

    public String getPeerId() {
        return peerId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public boolean isEnableSpeaker() {
        return enableSpeaker;
    }

    public void setEnableSpeaker(boolean enableSpeaker) {
        this.enableSpeaker = enableSpeaker;
    }

    public boolean isMuteLocalAudio() {
        return muteLocalAudio;
    }

    public void setMuteLocalAudio(boolean muteLocalAudio) {
        this.muteLocalAudio = muteLocalAudio;
    }
}
