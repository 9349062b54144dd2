/* Stand-in for the NetEase NERTC call kit (com.netease.yunxin.nertc, not served by any registry): only the ringtone player the app calls. */
package com.netease.yunxin.nertc;

import android.media.AudioManager;
import android.media.ToneGenerator;

/** Plays the call tones with the system tone generator, one at a time. */
public class AVChatSoundPlayer {
    public enum RingerTypeEnum {
        CONNECTING(ToneGenerator.TONE_SUP_RINGTONE), NO_RESPONSE(ToneGenerator.TONE_SUP_BUSY), RING(ToneGenerator.TONE_SUP_RINGTONE);

        final int tone;

        RingerTypeEnum(int tone) {
            this.tone = tone;
        }
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();
    private ToneGenerator generator;

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        generator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
        generator.startTone(type.tone);
    }

    public synchronized void stop() {
        if (generator != null) {
            generator.stopTone();
            generator.release();
            generator = null;
        }
    }
}
