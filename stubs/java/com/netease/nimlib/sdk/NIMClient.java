/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Entry point. The IM server is the backend replacement at system property "miyou.server" (default
 * http://127.0.0.1:18080/); messages, black/mute lists and read marks live there.
 */
public class NIMClient {
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.get().init(context, options);
        if (info != null) {
            NimCore.get().login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) NimCore.get();
    }

    public static void toggleNotification(boolean on) {
        NimCore.get().notifyOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimCore.get().notifyConfig = config;
    }
}
