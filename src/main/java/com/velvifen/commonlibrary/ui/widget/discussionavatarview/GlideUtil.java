/*
 * Helpers that load a URL into an ImageView with Glide, either plainly or cropped to a circle with
 * an optional border. loadCircleImageView decides whether to load at all and which circle
 * transform to use.
 */
package com.velvifen.commonlibrary.ui.widget.discussionavatarview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideUtil {
    /**
     * DiskCacheStrategy.RESOURCE caches the decoded, transformed image rather than the original
     * data.
     */
    private static void loadCircle(Context mContext, String url, ImageView imageView) {
        Glide.with(mContext).load(url)
                .transform(new GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    private static void loadCircleBorder(Context mContext, String url, ImageView imageView, int color, int size) {
        // size becomes the border width in dp and color the border color, matching the transform's
        // (borderWidth, borderColor) order.
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideCircleTransformWithBorder(mContext, size, color))
                .into(imageView);
    }

    public static void loadImage(String path, ImageView mImageView) {
        Glide.with(mImageView.getContext()).load(path).into(mImageView);
    }

    public static void loadCircleImageView(final Context mContext, final String avatar, final ImageView mImageView, final boolean isShowBorder, final int color, final int size) {
        // A null context skips loading. For an Activity on API 17 and above, nothing loads once it
        // is destroyed. Below API 17 isDestroyed is unavailable, so it loads unconditionally, just
        // as it does for any non-Activity context.
        if (mContext == null) return;
        if (mContext instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!((Activity) mContext).isDestroyed()) {
                    if (isShowBorder) {
                        loadCircleBorder(mContext, avatar, mImageView, color, size);
                    } else {
                        loadCircle(mContext, avatar, mImageView);
                    }
                }
            } else {
                if (isShowBorder) {
                    loadCircleBorder(mContext, avatar, mImageView, color, size);
                } else {
                    loadCircle(mContext, avatar, mImageView);
                }
            }
        } else {
            if (isShowBorder) {
                loadCircleBorder(mContext, avatar, mImageView, color, size);
            } else {
                loadCircle(mContext, avatar, mImageView);
            }
        }
    }
}
