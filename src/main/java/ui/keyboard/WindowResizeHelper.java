/*
 * Shrinks an activity's content view to the visible window height when a large part of the window
 * is covered, such as by the soft keyboard. attach registers a global layout listener on the first
 * child of the content frame; the listener instance is referenced only from there. On each layout
 * pass adjustForKeyboard compares the visible frame height with a base height captured on the
 * first pass. It then rewrites the child's layout height, adding the status bar height while the
 * layout-fullscreen flag is set.
 */
package ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content view to the visible window frame, e.g. when the soft keyboard is shown.
 */
public class WindowResizeHelper {

    private Activity activity;
    private View contentView;
    private int baseHeight;
    private int lastVisibleHeight;
    private int fullscreenOffset;
    private boolean keyboardOpen;

    private FrameLayout.LayoutParams contentParams;

    private WindowResizeHelper(Activity activity) {
        this.activity = activity;
        // Requires setContentView to have run already, and needs the first child to use
        // FrameLayout.LayoutParams.
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustForKeyboard();
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        new WindowResizeHelper(activity);
    }

    private int visibleFrameHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    private boolean updateFullscreenOffset() {
        int uiConf = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Switches the offset between 0 and the status bar height when the fullscreen flag
        // changes, returning true so a change is applied even if the visible height stayed the
        // same.
        if (fullscreenOffset == StatusBarHelper.getStatusBarHeight(activity) && (uiConf & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
            fullscreenOffset = 0;
            return true;
        }
        if (fullscreenOffset == 0 && (uiConf & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) > 0) {
            fullscreenOffset = StatusBarHelper.getStatusBarHeight(activity);
            return true;
        }
        return false;
    }

    private void adjustForKeyboard() {
        int vist = visibleFrameHeight();
        // The first pass stores the base height; it is also re-taken when the visible height
        // differs from the base by exactly the navigation bar height.
        if (!keyboardOpen
                || vist == baseHeight + StatusBarHelper.getNavigationBarHeight(activity)
                || vist == baseHeight - StatusBarHelper.getNavigationBarHeight(activity)) {
            keyboardOpen = true;
            baseHeight = visibleFrameHeight();
        }
        if (vist == lastVisibleHeight && !updateFullscreenOffset()) {
            return;
        }
        int delta = baseHeight - vist;
        // Only a loss above a quarter counts as covered: with base 2000, a visible 1200 gives
        // delta 800 > 500 and height 1200; a visible 1900 gives delta 100 and height 2000.
        if (delta > baseHeight / 4) {
            contentParams.height = baseHeight - delta + fullscreenOffset;
        } else {
            contentParams.height = baseHeight + fullscreenOffset;
        }
        // Never taller than the root view.
        if (contentParams.height > contentView.getRootView().getHeight()) {
            contentParams.height = contentView.getRootView().getHeight();
        }
        contentView.requestLayout();
        lastVisibleHeight = vist;
    }

}
