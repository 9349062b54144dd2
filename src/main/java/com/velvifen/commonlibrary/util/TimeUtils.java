package com.velvifen.commonlibrary.util;

import com.velvifen.commonlibrary.preference.Preferences;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time formatting and the once-a-day flag.
 */
public class TimeUtils {

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String stringForTimeToMine(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60, minutes = totalSeconds / 60 % 60, hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Once the stored next early morning (00:00) has passed, marks the first start of the day
     * (Preferences' wee-hours flag) and stores the next one. Returns the seconds left until it.
     */
    public static long modeSecondsNextEarlyMorningFlag() {
        long now = System.currentTimeMillis();
        if (now >= Preferences.getWeeHoursValue()) {
            Calendar next = Calendar.getInstance();
            next.add(Calendar.DAY_OF_YEAR, 1);
            next.set(Calendar.HOUR_OF_DAY, 0);
            next.set(Calendar.MINUTE, 0);
            next.set(Calendar.SECOND, 0);
            next.set(Calendar.MILLISECOND, 0);
            Preferences.saveWeeHoursValue(next.getTimeInMillis());
            Preferences.saveWeeHoursFirstFlag(true);
        }
        return (Preferences.getWeeHoursValue() - now) / 1000;
    }
}
