/*
 * Looks up the system status and navigation bar heights from the platform's own dimension
 * resources, and sets the window's status bar colour and the decor view's layout and icon flags.
 * setStatusBarMode rewrites only the three flags it manages and keeps every other system UI flag.
 * In full-screen mode it also makes the bar transparent through setStatusBarColor.
 * setStatusBarStyle and setLightStatusBar pass their arguments to setStatusBarMode unchanged.
 */
package ui.keyboard;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, icon mode and the system bar sizes.
 */
public class StatusBarHelper {

    public static int getStatusBarHeight(Activity activity) {
        return dimen(activity, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return dimen(activity, "navigation_bar_height");
    }

    /**
     * Looks the name up as a dimen in the "android" package; getIdentifier returns 0 for an
     * unknown name, so a device without that resource yields 0 pixels rather than an exception.
     */
    private static int dimen(Activity activity, String name) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The status bar colour only shows once translucent status is cleared and the window draws
        // the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @param fullScreen the content is laid out under a transparent status bar
     * @param darkIcons  dark status bar icons (for a light background)
     */
    public static void setStatusBarMode(Activity activity, boolean fullScreen, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        // The three managed flags are cleared first so that passing false switches a mode off
        // again; for example fullScreen=false with darkIcons=true leaves only LIGHT_STATUS_BAR
        // among them.
        int flags = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            setStatusBarColor(activity, Color.TRANSPARENT);
        }
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarStyle(Activity activity, boolean fullScreen, boolean darkIcons) {
        setStatusBarMode(activity, fullScreen, darkIcons);
    }

    public static void setLightStatusBar(Activity activity, boolean fullScreen, boolean darkIcons) {
        setStatusBarMode(activity, fullScreen, darkIcons);
    }
}
