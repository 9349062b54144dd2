package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast shortcuts; all go through ToastUtil, so one toast shows at a time.
 */
public class ToastHelper {

    public static void showToast(Context context, String msg) {
        ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String msg) {
        ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /** Replaces the toast that is showing, so repeated calls don't queue up. */
    public static void showShortLoopToast(Context context, String msg) {
        ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);
    }
}
