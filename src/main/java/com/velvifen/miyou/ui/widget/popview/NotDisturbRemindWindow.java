package com.velvifen.miyou.ui.widget.popview;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.miyou.sessions.user.activity.NoticeMsgActivity;
import com.dk.floatingview.DkFloatingView;
import com.dk.floatingview.b_2;
import com.xiaoxu.tiancheng.R;

public class NotDisturbRemindWindow {
    public static void createWindow() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable, so key input keeps going to the window underneath while this banner is
        // shown.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        // A full-width strip sized to its content and pinned to the top edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        b_2.b_3 builder = b_2.b(BaseApp.getInstance());
        builder.c(R.layout.float_not_disturb);
        builder.b(NoticeMsgActivity.class);
        builder.d(params);
        builder.a();

        // Only the view with id btn reacts; clicks on any other id are ignored.
        b_2.a().a(new DkFloatingView.b_2() {
            @Override
            public void a(int viewId) {
                if (viewId == R.id.btn) {
                    ARouter.getInstance()
                            .build("/app/NoticeMsgActivity")
                            .navigation();
                }
            }
        });
    }
}
