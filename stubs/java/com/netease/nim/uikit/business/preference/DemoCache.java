/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.business.preference;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/** The signed-in IM account, kept in the "nim_cache" preferences, and the app context. */
public class DemoCache {
    private static Context context;
    private static String account;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
        account = context.getSharedPreferences("nim_cache", Context.MODE_PRIVATE).getString("account", null);
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void saveUserInfoAndAccount(String account, String token) {
        DemoCache.account = account;
        context.getSharedPreferences("nim_cache", Context.MODE_PRIVATE).edit().putString("account", account).putString("token", token).apply();
    }

    /** The token saved with the account, for signing in again at start; null when signed out. */
    public static String getToken() {
        return context.getSharedPreferences("nim_cache", Context.MODE_PRIVATE).getString("token", null);
    }

    public static void clear() {
        account = null;
        context.getSharedPreferences("nim_cache", Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return new StatusBarNotificationConfig();
    }
}
