/*
 * Builds the IM client and then the call engines once, in onCreate, and hands them out through
 * plain getters, so every screen shares the same instances. The getters return null if read before
 * onCreate has run. Screens subscribe and unsubscribe through registerEventListener and
 * removeEventListener.
 */
package io.agora.openduo;

import com.netease.nim.NimSDKOptionConfig;
import com.netease.nim.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.preference.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.velvifen.commonlibrary.BaseApp;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.openduo.agora.Config;
import io.agora.openduo.agora.EngineEventListener;
import io.agora.openduo.agora.Global;
import io.agora.openduo.agora.IEventListener;
import io.agora.openduo.meiyan.fragment.PreprocessorFaceUnity;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;

/**
 * The application base that holds the call engines: the media engine, the signalling client and
 * its call manager (both reporting to one EngineEventListener), the camera, and the IM client,
 * signed in again with the saved account.
 */
public class OpenDuoApplication extends BaseApp {
    private RtcEngine rtcEngine;
    private RtmClient rtmClient;
    private RtmCallManager rtmCallManager;
    private EngineEventListener eventListener;
    private CameraVideoManager videoManager;
    private Config config;
    private final Global global = new Global();

    @Override
    public void onCreate() {
        // The base application must finish its own setup before the IM client and the engines are
        // built on top of it.
        super.onCreate();
        initIm();
        initEngine();
    }

    private void initIm() {
        // The cache needs the context before the saved account and token can be read on the next
        // line.
        DemoCache.setContext(this);
        String account = DemoCache.getAccount(), token = DemoCache.getToken();
        // A login is handed over only when both account and token were saved; if either is null
        // the IM client starts signed out.
        NIMClient.init(this, account != null && token != null ? new LoginInfo(account, token) : null, NimSDKOptionConfig.getSDKOptions(this));
        NimUIKit.init(this);
        SessionHelper.init();
    }

    private void initEngine() {
        config = new Config(this);
        eventListener = new EngineEventListener();
        rtcEngine = RtcEngine.create(this, "", eventListener);
        rtmClient = RtmClient.createInstance(this, "", eventListener);
        // The call manager comes from the signalling client, so it can only be fetched after
        // createInstance.
        rtmCallManager = rtmClient.getRtmCallManager();
        // Call invitations reach the same listener as the engine events, so one registration hears
        // both.
        rtmCallManager.setEventListener(eventListener);
        videoManager = new CameraVideoManager(this, new PreprocessorFaceUnity());
    }

    public RtcEngine rtcEngine() {
        return rtcEngine;
    }

    public RtmClient rtmClient() {
        return rtmClient;
    }

    public RtmCallManager rtmCallManager() {
        return rtmCallManager;
    }

    public Config config() {
        return config;
    }

    public Global global() {
        return global;
    }

    public CameraVideoManager videoManager() {
        return videoManager;
    }

    /**
     * BaseRtcActivity calls this in onCreate and removeEventListener in onDestroy.
     */
    public void registerEventListener(IEventListener listener) {
        eventListener.registerEventListener(listener);
    }

    public void removeEventListener(IEventListener listener) {
        eventListener.removeEventListener(listener);
    }
}
