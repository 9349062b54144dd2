package com.velvifen.miyou.ui.widget;

/**
 * Told by MyImageSpan when its network image has arrived, so the owner can set its text again.
 */
public interface NetImageSpanCallback {
    void onSuccess();
}
