/*
 * Builds call channel names of the form type_uid_peerId_seconds and maps a channel name back to
 * the activity class that handles it, loaded by name through reflection. isVideo checks only the
 * prefix, so the type chosen in channelName decides which class getVideoAudioClass returns.
 */
package io.agora.openduo.utils;

import android.annotation.SuppressLint;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import java.util.concurrent.TimeUnit;

public class RtcUtils {

    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_VIDEO = "video";

    @SuppressLint("DefaultLocale")
    public static String channelName(String uid, String peerId, ChannelType type) {
        // Any ChannelType other than AUDIO gets the video prefix. For example, uid 12, peer 34,
        // audio, at 1700000000123 ms gives "audio_12_34_1700000000".
        String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        return String.format("%s_%s_%s_%s",
                type == ChannelType.AUDIO ? TYPE_AUDIO : TYPE_VIDEO,
                uid, peerId, time);
    }

    public static Class<?> getAudioClass() {
        Class<?> cls = null;
        try {
            // When the class is not on the classpath, the stack trace is printed and null is
            // returned, so callers must handle null.
            cls = Class.forName("com.velvifen.miyou.modules.mike.AudioChatActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls;
    }

    public static Class<?> getVideoAudioClass(String type) {
        return isVideo(type) ? getVideoClass() : getAudioClass();
    }

    public static Class<?> getVideoClass() {
        Class<?> cls = null;
        try {
            cls = Class.forName("com.velvifen.miyou.modules.mike.VideoChatActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls;
    }

    public static boolean isVideo(String channelName) {
        return channelName.startsWith(TYPE_VIDEO);
    }

}
