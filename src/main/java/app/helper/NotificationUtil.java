/*
 * Applies saved notification settings to the NIM SDK: first the message toggle, then the status
 * bar config.
 */
package app.helper;

import com.velvifen.commonlibrary.preference.UserPreferences;
import com.netease.nim.uikit.business.preference.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class NotificationUtil {

    public static void applyNotificationConfig() {
        // Message notifications
        NIMClient.toggleNotification(
                UserPreferences.getNotificationToggle());
        // Status bar notification configuration
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no stored config, DemoCache's config is used and saved, so later calls read it from
        // UserPreferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // SDK status bar notification configuration
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }
}
