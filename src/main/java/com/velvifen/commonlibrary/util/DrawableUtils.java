/*
 * Puts a resource drawable on the left or right of a TextView at its own minimum size, with a
 * fixed 12-pixel gap to the text. This replaces any compound drawables already set on the other
 * sides.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

/**
 * 文件描述  Drawable 工具类
 */
public class DrawableUtils {


    /**
     * 设置左侧Drawable
     * @param textView
     * @param resId
     * @param context
     */
    public static void setDrawableLeft(@NonNull TextView textView, int resId, @NonNull Context context){
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        // setCompoundDrawables uses the drawable's bounds as its size, so they must be set first;
        // here they come from its minimum width and height.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        // The value is in pixels, not dp, so the gap looks smaller on denser screens.
        textView.setCompoundDrawablePadding(12);
        textView.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * 设置左侧Drawable
     * @param textView
     * @param resId
     * @param context
     * @param width 未使用
     */
    public static void setDrawableLeft(@NonNull TextView textView, int resId, @NonNull Context context,@Dimension int width){
        // Behaves exactly like the three-argument variant, so the drawable keeps its minimum width
        // whatever width is passed.
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawablePadding(12);
        textView.setCompoundDrawables(drawable,null,null,null);
    }


    /**
     * 设置右侧Drawable
     * @param textView
     * @param resId
     * @param context
     */
    public static void setDrawableRight(@NonNull TextView textView, int resId, @NonNull Context context){
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawablePadding(12);
        textView.setCompoundDrawables(null,null,drawable,null);
    }
}
