package com.velvifen.commonlibrary.util;

import androidx.core.content.ContextCompat;

import com.velvifen.commonlibrary.BaseApp;

/**
 * Resolves a colour resource to its value.
 */
public class ColorUtils {

    public static int setColor(int colorRes) {
        return ContextCompat.getColor(BaseApp.getInstance(), colorRes);
    }
}
