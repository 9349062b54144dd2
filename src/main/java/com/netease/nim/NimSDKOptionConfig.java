package com.netease.nim;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/** Start options of the IM SDK. */
public class NimSDKOptionConfig {
    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        return options;
    }

    /** The app's cache folder: on external storage when there is one, else internal. */
    public static String getAppCacheDir(Context context) {
        java.io.File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
