/*
 * Reads and writes notification settings in the private SharedPreferences file "UserPreferences",
 * fetched through the BaseApp instance on every call. The three toggles default to true until
 * saved. The status bar config is stored as a Gson JSON string. Writes use apply, so later reads
 * see them at once while the disk write happens in the background.
 */
package com.velvifen.commonlibrary.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.velvifen.commonlibrary.BaseApp;

/**
 * The user's message notification settings: the notification, ring and vibrate switches and the
 * status bar notification config (kept as JSON; null until one is saved).
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_RING_TOGGLE = "ring_toggle";
    private static final String KEY_VIBRATE_TOGGLE = "vibrate_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "status_bar_notification_config";

    public static boolean getNotificationToggle() {
        return sp().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static boolean getRingToggle() {
        return sp().getBoolean(KEY_RING_TOGGLE, true);
    }

    public static void setRingToggle(boolean on) {
        sp().edit().putBoolean(KEY_RING_TOGGLE, on).apply();
    }

    public static boolean getVibrateToggle() {
        return sp().getBoolean(KEY_VIBRATE_TOGGLE, true);
    }

    public static void setVibrateToggle(boolean on) {
        sp().edit().putBoolean(KEY_VIBRATE_TOGGLE, on).apply();
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        String json = sp().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        // An absent key gives null, not a default config; malformed JSON lets Gson's parse
        // exception propagate to the caller.
        return json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // Putting a null string removes the key, so a later getStatusConfig returns null again.
        sp().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, config == null ? null : new Gson().toJson(config)).apply();
    }

    private static SharedPreferences sp() {
        // Android caches the SharedPreferences object per name, so fetching it on every call
        // reuses the same instance.
        return BaseApp.getInstance().getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
    }
}
