/*
 * Maps a calendar month (1 to 12) and a day to the Chinese name of a Western zodiac sign, using
 * one cutoff day per month. Days before the cutoff get the sign that began in the previous month,
 * and the rest get the sign that starts in this month.
 */
package com.velvifen.commonlibrary.util;

public class Constellation {

    /**
     * For example get(3, 21) fails the day < 21 test and returns 白羊座, while get(3, 20) returns
     * 双鱼座. A month outside 1 to 12 matches no case and returns the empty string. The day is never
     * range-checked, so get(1, 40) still returns 水瓶座.
     */
    public static String get(int month, int day) {
        String name = "";
        switch (month) {
            case 1:
                if (day < 21) {
                    name = "摩羯座";
                } else {
                    name = "水瓶座";
                }
                break;
            case 2:
                if (day < 20) {
                    name = "水瓶座";
                } else {
                    name = "双鱼座";
                }
                break;
            case 3:
                if (day < 21) {
                    name = "双鱼座";
                } else {
                    name = "白羊座";
                }
                break;
            case 4:
                if (day < 21) {
                    name = "白羊座";
                } else {
                    name = "金牛座";
                }
                break;
            case 5:
                if (day < 22) {
                    name = "金牛座";
                } else {
                    name = "双子座";
                }
                break;
            case 6:
                if (day < 22) {
                    name = "双子座";
                } else {
                    name = "巨蟹座";
                }
                break;
            case 7:
                if (day < 23) {
                    name = "巨蟹座";
                } else {
                    name = "狮子座";
                }
                break;
            case 8:
                if (day < 24) {
                    name = "狮子座";
                } else {
                    name = "处女座";
                }
                break;
            case 9:
                if (day < 24) {
                    name = "处女座";
                } else {
                    name = "天秤座";
                }
                break;
            case 10:
                if (day < 24) {
                    name = "天秤座";
                } else {
                    name = "天蝎座";
                }
                break;
            case 11:
                if (day < 23) {
                    name = "天蝎座";
                } else {
                    name = "射手座";
                }
                break;
            // December wraps the year: days from the 22nd on map to the same sign as January days
            // before the 21st.
            case 12:
                if (day < 22) {
                    name = "射手座";
                } else {
                    name = "摩羯座";
                }
                break;
        }
        return name;
    }
}
