/*
 * Checks for, and asks for, permission to draw over other apps, then reads the outcome after the
 * system settings screen returns. When the permission is missing, checkPermission opens that
 * screen with request code 0. The activity must forward its onActivityResult to the static method
 * here so that the listener learns whether the permission was granted.
 */
package com.velvifen.commonlibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

/**
 * 悬浮框
 */
public class WindowPermissionCheck {
    public static boolean checkPermission(Activity activity) {
        // Before API 23 the overlay permission is granted at install, and Settings.canDrawOverlays
        // does not exist on those versions, so the method returns true at once.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (!Settings.canDrawOverlays(activity)) {
            Toast.makeText(activity, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            // The package: URI opens this app's own entry in the settings. Request code 0 is the
            // value onActivityResult matches on.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 0);
            return false;
        } else {
            return true;
        }
    }


    /**
     * 用于接收申请窗口
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnWindowPermissionListener onWindowPermissionListener) {
        // resultCode and data are not read. The outcome comes from calling canDrawOverlays again,
        // and a null listener gets only the toast.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(activity)) {
                    Toast.makeText(activity.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                    if (onWindowPermissionListener != null) {
                        onWindowPermissionListener.onFailure();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
                    if (onWindowPermissionListener != null) {
                        onWindowPermissionListener.onSuccess();
                    }
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
                if (onWindowPermissionListener != null) {
                    onWindowPermissionListener.onSuccess();
                }
            }
        }
    }

    public interface OnWindowPermissionListener {
        void onSuccess();

        void onFailure();
    }
}
