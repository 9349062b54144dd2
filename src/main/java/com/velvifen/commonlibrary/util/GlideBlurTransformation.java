/*
 * A Glide transformation that center-crops an image to the target size, shrinks it to a fifth of
 * that size and blurs it with RenderScript's intrinsic Gaussian blur. Equality, hash and
 * disk-cache key depend only on the blur radius, so Glide treats instances with the same radius as
 * the same transformation.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * Function:
 * 居中裁剪后缩小图片，再用RenderScript做高斯模糊
 */
public class GlideBlurTransformation extends CenterCrop {

    private static final String ID = "com.velvifen.commonlibrary.util.GlideBlurTransformation";
    /**
     * Defaults to 25, the largest radius ScriptIntrinsicBlur accepts. The two-argument constructor
     * stores its value unchecked.
     */
    private float blurRadius = 25f;
    private Context context;

    public GlideBlurTransformation(Context context, float radius) {
        this.context = context;
        blurRadius = radius;
    }

    public GlideBlurTransformation(Context context) {
        this.context = context;
    }

    public Bitmap blurBitmap(Context context, Bitmap source, float radius, int width, int height) {
        // Below API 17 the bitmap is returned neither downscaled nor blurred.
        if (Build.VERSION.SDK_INT >= 17) {
            Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, false);
            // A copy of the scaled bitmap serves as the output buffer, so the blur reads from one
            // allocation and writes to another.
            source = Bitmap.createBitmap(bitmap);

            RenderScript rs = RenderScript.create(context);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            Allocation allocationIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation allocationOut = Allocation.createFromBitmap(rs, source);

            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.setInput(allocationIn);
            scriptIntrinsicBlur.forEach(allocationOut);
            allocationOut.copyTo(source);
            // The native RenderScript objects are released before the blurred copy is returned.
            allocationIn.destroy();
            allocationOut.destroy();
            scriptIntrinsicBlur.destroy();
            rs.destroy();
            return source;
        }
        //不支持直接用原图片
        return source;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        toTransform = super.transform(pool, toTransform, outWidth, outHeight);
        // Target sizes are cut to 20% and truncated, so 500 x 300 becomes 100 x 60. A side below 5
        // px gives 0, which createScaledBitmap rejects.
        return blurBitmap(context, toTransform, blurRadius, (int) (outWidth * 0.2), (int) (outHeight * 0.2));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + blurRadius).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation && ((GlideBlurTransformation) o).blurRadius == blurRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(blurRadius);
    }
}
