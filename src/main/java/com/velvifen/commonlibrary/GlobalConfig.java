/*
 * Process-wide holder of user verification, call and window state, created lazily as a singleton.
 * getInstance uses double-checked locking: the first null check skips the lock once the instance
 * exists, and the second, inside the lock, stops two threads that both saw null from creating two
 * instances. Everything else is plain fields with getters and setters that callers read and write
 * directly. The two isCanOpen checks let IM calls and Agora calls each block opening the other
 * kind of call page.
 */
package com.velvifen.commonlibrary;

import com.velvifen.commonlibrary.network.bean.ImAvInfoBean;

import io.agora.openduo.network.models.UserModel;

public class GlobalConfig {

    /**
     * Volatile, so a thread that skips the lock still sees a fully constructed object.
     */
    private static volatile GlobalConfig instance;
    private boolean realCert;
    private boolean videoCert;
    private boolean isFromVideo = false;
    /**
     * The message strings start empty rather than null, so callers can use them before anything is
     * set.
     */
    private String audioTypeMsg = "";
    private String videoTypeMsg = "";
    private int userSweetLevel = 0;
    /**
     * Stays null until a caller stores the peer of a call.
     */
    private UserModel callingPeerUserData = null;
    private ImAvInfoBean imAvInfoBean = null;
    private boolean isImCalling = false;
    private boolean isAgoraCalling = false;
    private long agoraStartCallTime = 0;

    private boolean hasAgoraBackgroundCall = false;
    private boolean isLogin = false;

    private boolean isPip = false;
    private boolean isWantPip = false;

    private GlobalConfig() {
    }

    public static GlobalConfig getInstance() {
        if (instance == null) {
            synchronized (GlobalConfig.class) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and acquiring the lock.
                if (instance == null) {
                    instance = new GlobalConfig();
                }
            }
        }
        return instance;
    }

    public boolean isRealCert() {
        return realCert;
    }

    public void setRealCert(boolean isRealCert) {
        this.realCert = isRealCert;
    }

    public boolean isVideoCert() {
        return videoCert;
    }

    public void setVideoCert(boolean isVideoCert) {
        this.videoCert = isVideoCert;
    }

    public boolean isFromVideo() {
        return isFromVideo;
    }

    public void setFromVideo(boolean isFromVideo) {
        this.isFromVideo = isFromVideo;
    }

    public String getAudioTypeMsg() {
        return audioTypeMsg;
    }

    public void setAudioTypeMsg(String audioTypeMsg) {
        this.audioTypeMsg = audioTypeMsg;
    }

    public String getVideoTypeMsg() {
        return videoTypeMsg;
    }

    public void setVideoTypeMsg(String videoTypeMsg) {
        this.videoTypeMsg = videoTypeMsg;
    }

    public int getUserSweetLevel() {
        return userSweetLevel;
    }

    public void setUserSweetLevel(int userSweetLevel) {
        this.userSweetLevel = userSweetLevel;
    }

    public UserModel getCallingPeerUserData() {
        return callingPeerUserData;
    }

    public void setCallingPeerUserData(UserModel callingPeerUserData) {
        this.callingPeerUserData = callingPeerUserData;
    }

    public ImAvInfoBean getImAvInfoBean() {
        return imAvInfoBean;
    }

    public void setImAvInfoBean(ImAvInfoBean imAvInfoBean) {
        this.imAvInfoBean = imAvInfoBean;
    }

    //是否im通话中
    public void setImCalling(boolean imCalling) {
        isImCalling = imCalling;
    }

    public boolean isImCalling() {
        return isImCalling;
    }

    //是否音视频通话中
    public boolean isAgoraCalling() {
        return isAgoraCalling;
    }

    public void setAgoraCalling(boolean agoraCalling) {
        isAgoraCalling = agoraCalling;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setAgoraStartCallTime(long agoraStartCallTime) {
        this.agoraStartCallTime = agoraStartCallTime;
    }

    public long getAgoraStartCallTime() {
        return agoraStartCallTime;
    }

    //是否可以直接跳转到Im或者音视频通话页面
    public boolean isCanOpenImCallingPage() {
        // Each page is blocked only by the other kind of call: with isAgoraCalling true and
        // isImCalling false, this returns false while isCanOpenAgoraCallingPage returns true.
        return !isAgoraCalling;
    }

    public boolean isCanOpenAgoraCallingPage() {
        return !isImCalling;
    }

    public boolean isHasAgoraBackgroundCall() {
        return hasAgoraBackgroundCall;
    }

    public void setCallFromBackground(boolean hasAgoraBackgroundCall) {
        // The setter name differs from the field, but this is the flag that
        // isHasAgoraBackgroundCall reads.
        this.hasAgoraBackgroundCall = hasAgoraBackgroundCall;
    }

    public boolean isPip() {
        return isPip;
    }

    public void setPip(boolean pip) {
        isPip = pip;
    }

    public boolean isWantPip() {
        return isWantPip;
    }

    public void setWantPip(boolean wantPip) {
        isWantPip = wantPip;
    }
}
