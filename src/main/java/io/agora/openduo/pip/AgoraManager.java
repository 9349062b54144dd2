package io.agora.openduo.pip;

import android.content.Context;

import io.agora.openduo.utils.AgoraRTCSvc;

/** The billing and the call clock of the call in progress, kept while its screen is closed into the float window. */
public class AgoraManager {
    private static final AgoraManager INSTANCE = new AgoraManager();
    private AgoraRTCSvc rtcSvc;

    public static AgoraManager getInstance() {
        return INSTANCE;
    }

    /** Starts billing channel, unless it is already the one billed. */
    public void initAgoraRTCSvc(Context context, String channel, boolean video, String peerId) {
        if (rtcSvc == null || !rtcSvc.getChannel().equals(channel)) {
            release();
            rtcSvc = new AgoraRTCSvc(context.getApplicationContext(), channel, video, peerId);
            rtcSvc.start();
        }
    }

    public void updateNextCallback(AgoraRTCSvc.NextCallback callback) {
        if (rtcSvc != null) {
            rtcSvc.setNextCallback(callback);
        }
    }

    public AgoraRTCSvc getRtcSvc() {
        return rtcSvc;
    }

    /** Ends the billing of the current call, if any. */
    public void release() {
        if (rtcSvc != null) {
            rtcSvc.stop();
            rtcSvc = null;
        }
    }
}
