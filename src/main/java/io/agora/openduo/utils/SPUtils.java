/*
 * Stores and reads the RTM token and user id as strings in the private preferences file
 * "openduo-sp"; RtmUtils writes both after each token fetch. The getters return null until a value
 * has been saved.
 */
package io.agora.openduo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    public static void saveRtmToken(Context context, String rtmToken) {
        SharedPreferences sp = context.getSharedPreferences("openduo-sp", Context.MODE_PRIVATE);
        // apply writes to disk in the background, but a get made right after still sees the new
        // value from memory.
        sp.edit().putString("rtm-token", rtmToken).apply();
    }

    public static String getRtmToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("openduo-sp", Context.MODE_PRIVATE);
        return sp.getString("rtm-token", null);
    }

    public static void saveUserId(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences("openduo-sp", Context.MODE_PRIVATE);
        sp.edit().putString("user-call-id", userId).apply();
    }

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("openduo-sp", Context.MODE_PRIVATE);
        return sp.getString("user-call-id", null);
    }

}
