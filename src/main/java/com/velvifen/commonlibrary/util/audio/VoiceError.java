/*
 * Immutable error code and message passed to VoiceListener.onError. The code is MediaPlayer's what
 * value, or -1 when setting the source throws.
 */
package com.velvifen.commonlibrary.util.audio;

/**
 * Why a clip could not be played.
 */
public class VoiceError {

    private final int code;

    private final String msg;

    public VoiceError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
