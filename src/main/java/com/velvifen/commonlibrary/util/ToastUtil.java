/*
 * Shows toasts one at a time. Each call cancels the toast held in the static field before making
 * and showing the new one, and does so on the main thread: directly when already there, otherwise
 * posted to the main looper. A null context or an empty message shows nothing.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows toasts; a newer one replaces the one still showing.
 */
public class ToastUtil {

    /**
     * The last toast shown. It is read and replaced only inside the runnable, which always runs on
     * the main thread.
     */
    private static Toast toast;

    public static void s(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /** duration: Toast.LENGTH_SHORT/LONG, or milliseconds (longer than 2 s is shown long). */
    public static void showToast(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the static toast from holding on to an activity.
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // 3000 and LENGTH_LONG map to long, while 1500 and LENGTH_SHORT map to short.
        int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable show = () -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(app, msg, length);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
