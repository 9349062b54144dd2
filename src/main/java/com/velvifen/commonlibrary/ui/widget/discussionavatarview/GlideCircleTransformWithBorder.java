/*
 * Glide transformation that crops a bitmap to its centered square, paints it as a circle and, if
 * configured, strokes a colored ring just inside the edge. The two-argument constructor sets only
 * the static radius, and the three-argument one sets only the border width and paint. The border
 * is therefore drawn only when the three-argument constructor is used. updateDiskCacheKey combines
 * radius, border width and color, so differently bordered results are cached apart.
 */
package com.velvifen.commonlibrary.ui.widget.discussionavatarview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideCircleTransformWithBorder extends BitmapTransformation {

    /**
     * Static, so it is shared by all instances and overwritten by every two-argument construction.
     */
    private static float radius; // 圆角半径

    private float mBorderWidth; // 边框宽度
    private Paint mBorderPaint; // 边框画笔

    public GlideCircleTransformWithBorder(Context context) {
        this(context, 4);
    }

    public GlideCircleTransformWithBorder(Context context, int radius) {
        // Converts dp to pixels with the system display density; the context argument is unused.
        GlideCircleTransformWithBorder.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    public GlideCircleTransformWithBorder(Context context, int borderWidth, int borderColor) {
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);  //防抖动
        mBorderPaint.setAntiAlias(true); // 抗锯齿
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE); // 空心圆
        mBorderPaint.setStrokeWidth(mBorderWidth); // 边框厚度
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Example: a 200x300 source with a 2dp border at density 3 (6px) gives size (int)(200 - 3)
        // = 197, so x = 1 and y = 51 center the square.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2)); //原图长宽中的小值，并减去边框宽度的一半
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size); // 裁剪中心正方形
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888); // 创建一个Bitmap
        }

        Canvas canvas = new Canvas(result); // 创建画布
        Paint paint = new Paint(); // 画笔
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP)); // 设置渲染
        paint.setAntiAlias(true); // 抗锯齿
        float r = size / 2f; // 半径
        canvas.drawCircle(r, r, r, paint); // 画一个中心在(r, r)半径为r的圆
        if (mBorderPaint != null) {
            // A stroke is centered on its path, so with r = 98.5 and a 6px border the ring spans
            // 92.5 to 98.5 and stays inside the circle.
            float borderRadius = r - mBorderWidth / 2; // 边框半径
            canvas.drawCircle(r, r, borderRadius, mBorderPaint); // 画边框
        }
        return result;
    }


    public String getId() {
        return GlideCircleTransformWithBorder.class.getName() + Math.round(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        String key = getId() + "-" + mBorderWidth + "-"
                + (mBorderPaint != null ? String.valueOf(mBorderPaint.getColor()) : "none");
        messageDigest.update(key.getBytes(Charset.forName("UTF-8")));
    }
}
