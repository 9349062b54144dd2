/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.dialog.utils;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Lays out a bottom sheet: collapsed (state 4) it shows its top peekHeight pixels at the bottom of the
 * parent, expanded (3) all of it, hidden (5) none; state changes go to the callback.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1, STATE_EXPANDED = 3, STATE_COLLAPSED = 4, STATE_HIDDEN = 5;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private BottomSheetCallback callback;
    private int peekHeight;
    private int state = STATE_COLLAPSED;
    private V sheet;
    private int parentHeight;

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        if (sheet != null) {
            place();
            if (callback != null) {
                callback.onStateChanged(sheet, state);
            }
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        sheet = child;
        parentHeight = parent.getHeight();
        place();
        return true;
    }

    private void place() {
        int top = state == STATE_EXPANDED ? Math.max(0, parentHeight - sheet.getHeight())
                : state == STATE_HIDDEN ? parentHeight : Math.max(parentHeight - peekHeight, parentHeight - sheet.getHeight());
        sheet.offsetTopAndBottom(top - sheet.getTop());
        if (callback != null && parentHeight > 0) {
            callback.onSlide(sheet, 1f - (float) top / parentHeight);
        }
    }
}
