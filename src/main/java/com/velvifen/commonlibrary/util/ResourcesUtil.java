package com.velvifen.commonlibrary.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.velvifen.commonlibrary.BaseApp;

/**
 * Loads resources by id.
 */
public class ResourcesUtil {

    /** The drawable of a drawable or mipmap id. */
    public static Drawable setResourceId(int id) {
        return ContextCompat.getDrawable(BaseApp.getInstance(), id);
    }
}
