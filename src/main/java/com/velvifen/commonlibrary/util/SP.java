/*
 * Wraps the share_data preferences of the app instance with two type-switching methods: put stores
 * an Integer, Boolean, Long or Float as that type and anything else as a string, and get picks the
 * getter from the runtime type of the default. A key must be read with a default of the type it
 * was written with, because SharedPreferences throws ClassCastException on a mismatch. isCheckMode
 * parses the stored theme JSON with fastjson.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.network.bean.ThemeBean;

/**
 * App-wide key/value store; a value is read back with the type of the default given.
 */
public class SP {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types go in as their toString, e.g. a Double 1.5 becomes "1.5"; a null value
            // stores null, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or other default reads the string entry, so a Double default gets back a String,
        // not a Double.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /** App-review mode: the "summer" flag of the theme the server sent (stored under "theme"). */
    public static boolean isCheckMode() {
        // An absent or empty theme value means review mode is off, and nothing is parsed.
        String theme = (String) get(KeyUtil.theme, "");
        if (TextUtils.isEmpty(theme)) {
            return false;
        }
        ThemeBean bean = JSON.parseObject(theme, ThemeBean.class);
        return bean != null && bean.getSummer() == 1;
    }
}
