/*
 * Mutable holder of one clip's id, address, length, position and listener. The setters return this
 * so calls can be chained. VoiceManager writes duration and position back into the task while it
 * plays.
 */
package com.velvifen.commonlibrary.util.audio;

/**
 * One voice clip to play: its address, length and position (milliseconds once playing) and the
 * listener told of its progress.
 */
public class VoiceTask {

    private int id;

    private String url;

    /**
     * In milliseconds. Set when the player reports a positive length on prepare; otherwise it
     * keeps the value the caller set, 0 by default.
     */
    private int duration;

    /**
     * Where playback starts (seeked to on prepare) and, during play, the last reported position.
     * Set to the duration on completion.
     */
    private int currentPosition;

    private VoiceListener listener;

    public VoiceTask setId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    public VoiceTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public VoiceTask setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public VoiceTask setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public VoiceTask setListener(VoiceListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Never returns null. With no listener set, each call returns a new no-op listener, so
     * VoiceManager can call it without checks.
     */
    VoiceListener listener() {
        return listener == null ? new VoiceListener() { } : listener;
    }
}
