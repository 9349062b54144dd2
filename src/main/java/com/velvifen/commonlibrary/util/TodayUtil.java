/*
 * Compares a stored "yyyy-MM-dd" string with today's date formatted the same way in the default
 * time zone.
 */
package com.velvifen.commonlibrary.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates stored as "yyyy-MM-dd" and whether one is today.
 */
public class TodayUtil {

    /**
     * Returns a new instance on each call because SimpleDateFormat is not thread-safe.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    public static boolean IsToday(String day) {
        // Only an exact string match counts, so a date written without leading zeros never
        // matches.
        return !TextUtils.isEmpty(day) && day.equals(getDateFormat().format(new Date()));
    }
}
