/*
 * Computes dates a whole number of years before today.
 */
package com.velvifen.commonlibrary.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    //获取当前时间的num年前
    public static Date getDateBeforeByNum(int num) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // Only year, month and day are replaced, so the current time of day is kept. With the
        // default lenient calendar, 29 February in a non-leap target year rolls over to 1 March.
        Calendar calendar1 = Calendar.getInstance();
        // 设置月份，month的范围是[0, 11]，注意！！！
        calendar1.set(year - num, month, day);
        return calendar1.getTime();
    }

    public static Date getMaxDate() {
        return getDateBeforeByNum(18);
    }

    public static Date getMinDate() {
        return getDateBeforeByNum(100);
    }
}
