/*
 * Debug-gated logging: both e overloads write at info level, and only after setDeBug(true). Until
 * then every call is dropped.
 */
package io.agora.openduo.utils;

import android.util.Log;

public class L {

    public static boolean sDeBug;

    private static final String TAG = "log--->";

    public static void e(String content) {
        e(TAG, content);
    }

    public static void setDeBug(boolean deBug) {
        sDeBug = deBug;
    }

    public static void e(String tag, String content) {
        if (!sDeBug) return;
        Log.i(tag, content);
    }

}
