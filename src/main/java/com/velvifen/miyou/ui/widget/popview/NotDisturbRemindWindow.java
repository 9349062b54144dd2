/*
 * Builds an app-wide floating banner that spans the top of the screen from a fixed layout, and
 * sends taps on its button to the notice-message screen. The window parameters are set first and
 * handed to the builder. NoticeMsgActivity is registered as excluded, and it is also the screen
 * the button opens. The tap handler is attached through FloatingViewManager.get() after build().
 */
package com.velvifen.miyou.ui.widget.popview;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.miyou.sessions.user.activity.NoticeMsgActivity;
import com.dk.floatingview.DkFloatingView;
import com.dk.floatingview.FloatingViewManager;
import com.xiaoxu.tiancheng.R;

public class NotDisturbRemindWindow {
    public static void createWindow() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The banner never takes input focus, so key input stays with the window underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        FloatingViewManager.Builder builder = FloatingViewManager.with(BaseApp.getInstance());
        builder.layout(R.layout.float_not_disturb);
        builder.excludeActivity(NoticeMsgActivity.class);
        builder.layoutParams(params);
        builder.build();

        FloatingViewManager.get().setOnClickListener(new DkFloatingView.OnFloatClickListener() {
            @Override
            public void onClick(int viewId) {
                // Only the view with id btn reacts, and any other clicked id is ignored.
                if (viewId == R.id.btn) {
                    ARouter.getInstance()
                            .build("/app/NoticeMsgActivity")
                            .navigation();
                }
            }
        });
    }
}
