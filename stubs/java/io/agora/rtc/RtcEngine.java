/* Stand-in for the Agora RTC media engine (io.agora.rtc): the served full-sdk AAR needs its native engine, which cannot load off a device, so a plain stand-in with only the members the app calls. */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.velvifen.commonlibrary.base.ApiConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * A media engine without media: it keeps the audio/video switches the app sets and, for channel
 * presence, registers the user in the channel at the backend replacement (system property
 * "miyou.server", paths rtc/...) and watches who else is in it, reporting joins and leaves to the
 * handler on the main thread. No sound or picture is captured, sent or drawn.
 */
public class RtcEngine {
    private static final long POLL_MS = 300;
    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String channel;
    private volatile int uid;
    private long joinedAt;
    private boolean videoEnabled, localVideoEnabled = true, speakerphone, localAudioMuted, previewing, frontCamera = true;
    private int clientRole;
    private float zoom;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas, remoteCanvas;
    private IVideoSource videoSource;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The context and appId are ignored here, whereas Agora's create sets up its engine with them.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    /**
     * This is a fixed string, whereas the Agora SDK reports its own version.
     */
    public static String getSdkVersion() {
        return "stand-in";
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    private static JsonElement call(String path) {
        try {
            String base = ApiConfig.getBaseUrl();
            HttpURLConnection c = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + path).openConnection();
            c.setRequestMethod("POST");
            c.setConnectTimeout(5000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                }
            }
            return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject().get("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Joins channelName as uid; the handler hears onJoinChannelSuccess, then onUserJoined/onUserOffline for the others. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channel != null) {
            return -17;
        }
        channel = channelName;
        this.uid = uid;
        joinedAt = System.currentTimeMillis();
        // The token and optionalInfo go unused here, and onJoinChannelSuccess always gets an
        // elapsed of 0, whereas Agora reports the time since joinChannel was called.
        Thread t = new Thread(() -> {
            Set<Integer> known = new HashSet<>();
            String ch = channelName;
            try {
                call("rtc/join?channel=" + ch + "&uid=" + uid);
                main.post(() -> handler.onJoinChannelSuccess(ch, uid, 0));
                while (ch.equals(channel)) {
                    JsonArray a = call("rtc/members?channel=" + ch).getAsJsonArray();
                    Set<Integer> now = new HashSet<>();
                    for (JsonElement e : a) {
                        now.add(e.getAsInt());
                    }
                    now.remove(uid);
                    for (int u : now) {
                        if (known.add(u)) {
                            main.post(() -> handler.onUserJoined(u, (int) (System.currentTimeMillis() - joinedAt)));
                        }
                    }
                    for (int u : new HashSet<>(known)) {
                        if (!now.contains(u)) {
                            known.remove(u);
                            main.post(() -> handler.onUserOffline(u, Constants.USER_OFFLINE_QUIT));
                        }
                    }
                    Thread.sleep(POLL_MS);
                }
            } catch (Exception e) {
                // One failed request ends the watching of this channel for good, whereas Agora
                // reconnects on its own.
                main.post(() -> handler.onError(1));
            }
        }, "rtc-channel");
        t.setDaemon(true);
        t.start();
        return 0;
    }

    public int leaveChannel() {
        String ch = channel;
        int me = uid;
        if (ch == null) {
            return 0;
        }
        channel = null;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        new Thread(() -> {
            try {
                call("rtc/leave?channel=" + ch + "&uid=" + me);
            } catch (RuntimeException ignored) {
                // The server drops the member with the channel anyway.
            }
            main.post(() -> handler.onLeaveChannel(stats));
        }).start();
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        if (videoSource != null) {
            if (enabled) {
                videoSource.onStart();
            } else {
                videoSource.onStop();
            }
        }
        return 0;
    }

    /**
     * The canvas is only kept: nothing is drawn into its view, unlike Agora, which renders the
     * user's video there.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    public VideoCanvas getLocalCanvas() {
        return localCanvas;
    }

    public int startPreview() {
        previewing = true;
        if (videoSource != null) {
            videoSource.onStart();
        }
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        if (videoSource != null) {
            videoSource.onStop();
        }
        return 0;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public boolean setVideoSource(IVideoSource source) {
        if (videoSource != null) {
            videoSource.onDispose();
        }
        videoSource = source;
        // The consumer handed to the source drops every frame, whereas Agora would send those
        // frames into the channel.
        return source == null || source.onInitialize((data, width, height, rotation, timestamp) -> {
        });
    }

    public int setCameraZoomFactor(float factor) {
        zoom = factor;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    /**
     * Only the flag is stored and the audio route does not change, unlike Agora.
     */
    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    /**
     * Only the flag flips and no camera is switched, unlike Agora.
     */
    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }
}
