/*
 * Pairs a peer id with an enum saying audio or video; both public fields are set by the
 * constructor and stay writable.
 */
package com.velvifen.commonlibrary.network.bean;

public class AudioVideoEvent {

    public enum AudioVideoEnum{
        AUDIO,VIDEO
    }
    public int peerId ;
    public AudioVideoEnum type;

    public AudioVideoEvent(int peerId, AudioVideoEnum type) {
        this.peerId = peerId;
        this.type = type;
    }
}
