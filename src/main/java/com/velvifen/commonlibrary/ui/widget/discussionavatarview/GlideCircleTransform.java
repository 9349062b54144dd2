package com.velvifen.commonlibrary.ui.widget.discussionavatarview;

import android.content.Context;

/**
 * Crops the image to a circle, without a border.
 */
public class GlideCircleTransform extends GlideCircleTransformWithBorder {

    public GlideCircleTransform(Context context) {
        super(context);
    }
}
