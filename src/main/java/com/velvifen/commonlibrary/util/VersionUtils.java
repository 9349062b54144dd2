package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version.
 */
public class VersionUtils {

    /** The version name of the installed package. */
    public static String packageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
