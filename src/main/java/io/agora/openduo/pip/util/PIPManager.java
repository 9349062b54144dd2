package io.agora.openduo.pip.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import io.agora.openduo.pip.player.VideoView;
import io.agora.openduo.pip.player.VideoViewManager;

/**
 * The float window of a call: the call's view ("pip") shown small over other apps while its screen
 * is closed; a tap on it opens the call screen again.
 */
public class PIPManager {
    private static PIPManager instance;
    private final VideoView videoView = VideoViewManager.instance().get("pip");
    private FrameLayout floatView;
    private boolean floating;
    private Class<?> actClass;

    public static synchronized PIPManager getInstance() {
        if (instance == null) {
            instance = new PIPManager();
        }
        return instance;
    }

    private WindowManager windowManager() {
        return (WindowManager) videoView.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void startFloatWindow() {
        if (floating) {
            return;
        }
        Context context = videoView.getContext();
        Utils.removeViewFormParent(videoView);
        floatView = new FrameLayout(context);
        floatView.addView(videoView);
        floatView.setOnClickListener(v -> {
            if (actClass != null) {
                context.startActivity(new Intent(context, actClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        videoView.showPipUI(true);
        int w = (int) (120 * context.getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(w, w * 16 / 9,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        windowManager().addView(floatView, lp);
        floating = true;
    }

    public void stopFloatWindow() {
        if (!floating) {
            return;
        }
        windowManager().removeView(floatView);
        floatView.removeView(videoView);
        floatView = null;
        videoView.showPipUI(false);
        floating = false;
    }

    public boolean isStartFloatWindow() {
        return floating;
    }

    public FrameLayout getFloatView() {
        return floatView;
    }

    public void setActClass(Class<?> actClass) {
        this.actClass = actClass;
    }

    /** The call has ended: its view is freed and the screen to return to forgotten. */
    public void reset() {
        videoView.release();
        actClass = null;
    }

    /** The call screen is hidden; the call goes on, in the float window if one was asked for. */
    public void pause() {
    }

    /** The call screen is shown again: the float window, if any, goes away. */
    public void resume() {
        stopFloatWindow();
    }
}
