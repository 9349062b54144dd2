// Stand-in for DkFloatingView (not served): the floating view, inflated from a layout; a tap on
// any of its views with an id tells the listener that id.
package com.dk.floatingview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DkFloatingView extends FrameLayout {
    public interface OnFloatClickListener {
        void onClick(int viewId);
    }

    DkFloatingView(Context context, int layout) {
        super(context);
        LayoutInflater.from(context).inflate(layout, this, true);
    }

    void setOnFloatClickListener(OnFloatClickListener listener) {
        setClicks(this, listener);
    }

    private static void setClicks(View view, OnFloatClickListener listener) {
        if (view.getId() != View.NO_ID) view.setOnClickListener(v -> listener.onClick(v.getId()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) setClicks(((ViewGroup) view).getChildAt(i), listener);
        }
    }
}
