/*
 * Colours the status bar and lets the window's content extend beneath it, with dark status bar
 * icons when darkIcons is true and the default light icons otherwise.
 */
package com.velvifen.commonlibrary.util;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays the window out under a status bar of the given colour.
 */
public class StatusBarUtil {

    public static void setFullStatusBarColor(Window window, int color, boolean darkIcons) {
        // The translucent flag has to be cleared and the bar-background flag set;
        // setStatusBarColor has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
