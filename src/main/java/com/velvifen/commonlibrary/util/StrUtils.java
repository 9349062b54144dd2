package com.velvifen.commonlibrary.util;

import android.text.TextUtils;

/**
 * String checks.
 */
public class StrUtils {

    /** Whether the text is an http(s) address. */
    public static boolean isUrl(String text) {
        return !TextUtils.isEmpty(text) && text.trim().toLowerCase().matches("^https?://\\S+$");
    }
}
