/*
 * Glide BitmapTransformation that rotates each bitmap by a fixed angle. equals, hashCode and
 * updateDiskCacheKey all depend on that angle, so Glide's memory and disk caches keep images
 * rotated by different angles apart.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rotates the image by the given degrees.
 */
public class RotateTransformation extends BitmapTransformation {

    private static final String ID = "com.velvifen.commonlibrary.util.RotateTransformation";

    private final float degrees;

    public RotateTransformation(Context context, float degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap with a matrix sizes the result to the rotated bounds, so 90 degrees turns a
        // 200x100 bitmap into 100x200; outWidth and outHeight are not used.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).degrees == degrees;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(degrees);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The angle's four float bytes follow the class id, so 90 and 180 produce different disk
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(degrees).array());
    }
}
