package io.agora.openduo.agora;

import android.content.Context;

import io.agora.openduo.utils.SPUtils;
import io.agora.rtc.video.VideoEncoderConfiguration;

/** The call settings: this user's call id (saved at RTM sign-in) and the video encoding. */
public class Config {
    private final Context context;

    public Config(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getUserId() {
        return SPUtils.getUserId(context);
    }

    public VideoEncoderConfiguration.VideoDimensions getDimension() {
        return new VideoEncoderConfiguration.VideoDimensions(640, 360);
    }

    public VideoEncoderConfiguration.FRAME_RATE getFrameRate() {
        return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
    }

    public VideoEncoderConfiguration.ORIENTATION_MODE getOrientation() {
        return VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;
    }

    /** Forgets the call id and the RTM token (at logout). */
    public void clear() {
        SPUtils.saveUserId(context, null);
        SPUtils.saveRtmToken(context, null);
    }
}
