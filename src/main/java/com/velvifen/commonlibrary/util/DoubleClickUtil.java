/*
 * Reports a tap as fast if it comes under 300 ms after the previous call from anywhere in the app;
 * every call, fast or not, moves the shared timestamp.
 */
package com.velvifen.commonlibrary.util;

public class DoubleClickUtil {

    private static long lastClickTime;
    private static final int MIN_DELAY_TIME= 300;

    public static boolean isFastClick() {
        boolean flag = false;
        long current = System.currentTimeMillis();
        long timeD = current - lastClickTime;
        if (timeD < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = current;
        return flag;
    }
}
