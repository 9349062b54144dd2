/*
 * A Glide transformation that center-crops an image to the target size and then rounds its
 * corners. The radius is given in dp and converted to pixels once, at construction.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆角图片
 */
public class GlideRoundTransformCenterCrop extends BitmapTransformation {

    /**
     * Corner radius in px for this instance, set by the constructor.
     */
    private float radius = 0f;

    /**
     * Defaults to a 4 dp radius.
     */
    public GlideRoundTransformCenterCrop(Context context) {
        this(context, 4);
    }

    public GlideRoundTransformCenterCrop(Context context, int dp) {
        // Uses the system display density, so 4 dp on a density-3 screen gives 12 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap clipBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The radius is truncated to whole pixels here, so 10.5 px rounds corners at 10.
        return TransformationUtils.roundedCorners(pool, clipBitmap, (int) radius);
    }
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key holds the class name plus the float radius, so instances with different radii
        // keep separate disk-cache entries.
        messageDigest.update((GlideRoundTransformCenterCrop.class.getName() + radius).getBytes(CHARSET));
    }

    /**
     * 圆角裁剪.
     *
     * @param pool      图片缓存池
     * @param source    原图片
     * @return 转换好的圆角图片 (原图片为空时返回null)
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    /**
     * 类名加圆角半径组成的标识
     */
    public String getId(){
        // Unlike the disk key, this rounds the radius to the nearest pixel, so 10.5 ends the id
        // with 11.
        return GlideRoundTransformCenterCrop.class.getName() + Math.round(radius);
    }
}
