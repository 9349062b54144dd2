package com.velvifen.commonlibrary.util.audio;

/**
 * What happens to a submitted voice clip; override the steps of interest.
 */
public abstract class VoiceListener {

    public void onStart(VoiceTask task) {
    }

    /** About every 100 ms while playing; task.getCurrentPosition() is the position. */
    public void onProgress(VoiceTask task) {
    }

    public void onCompleted(VoiceTask task) {
    }

    /** Stopped before its end, by a cancel or by the next clip. */
    public void onCancel(VoiceTask task) {
    }

    public void onError(VoiceTask task, VoiceError error) {
    }
}
