package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.velvifen.commonlibrary.BaseApp;

/**
 * Values of the build: the distribution channel (manifest meta-data UMENG_CHANNEL) and whether this
 * is a production build.
 */
public class MetaDataUtil {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isProd() {
        return !BaseApp.isDebug();
    }
}
