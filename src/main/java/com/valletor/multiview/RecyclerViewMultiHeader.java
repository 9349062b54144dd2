/*
 * Extends RecyclerView with a boolean state and an optional height that follows the width. Both
 * come from XML attributes at construction. setState notifies the listener only on a real change,
 * onMeasure reshapes the height after the normal measure pass, and detaching from the window also
 * notifies the listener.
 */
package com.valletor.multiview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView header block with a boolean state (viewState) and a video height scale
 * (videoScale, of the width). Its listener hears when the state changes and when it is detached.
 */
public class RecyclerViewMultiHeader extends RecyclerView {

    private float videoScale;
    private boolean state;
    private MultiHeaderListener listener;

    public RecyclerViewMultiHeader(Context context) {
        this(context, null);
    }

    public RecyclerViewMultiHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.RecyclerViewMultiHeader);
        videoScale = a.getFloat(StyleableIds.RecyclerViewMultiHeader_videoScale, 0f);
        state = a.getBoolean(StyleableIds.RecyclerViewMultiHeader_viewState, false);
        a.recycle();
    }

    public void setMultiHeaderListener(MultiHeaderListener listener) {
        this.listener = listener;
    }

    public void setState(boolean newState) {
        // Setting the same value returns early, so the listener never hears a repeat.
        if (state == newState) return;
        state = newState;
        if (listener != null) listener.onStateChanged(this, newState);
    }

    public boolean getState() {
        return state;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Scale 0 or below keeps the normal height; for example, width 1080 at scale 0.5625 gives
        // 607.5, which the int cast truncates to 607.
        if (videoScale > 0) setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * videoScale));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) listener.onHeaderDetached(this);
    }
}
