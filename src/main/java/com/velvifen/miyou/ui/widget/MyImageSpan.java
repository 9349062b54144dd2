/*
 * Starts a Glide load in the constructor and swaps the span's drawable when the image arrives;
 * until then getDrawable and draw use the placeholder wrapped as a BitmapDrawable. Both drawables
 * get the same size-pixel bounds, so the span keeps its width and height across the swap. The
 * callback only signals the arrival; drawing the new image depends on the owner setting its text
 * again.
 */
package com.velvifen.miyou.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * An image inside text, sizeDp square: shows the placeholder bitmap, loads imgUrl (circle-cropped)
 * and, once it is there, draws it instead and tells the callback so the text is laid out again.
 */
public class MyImageSpan extends ImageSpan {
    private Drawable drawable;

    public MyImageSpan(Context context, String imgUrl, int sizeDp, Bitmap placeholder, NetImageSpanCallback callback) {
        super(context, placeholder, ALIGN_BOTTOM);
        // sizeDp is converted to pixels; for example, 20 dp at density 3 gives 60 px.
        int size = ScreenUtil.dip2px(sizeDp);
        drawable = new BitmapDrawable(context.getResources(), placeholder);
        drawable.setBounds(0, 0, size, size);
        Glide.with(context).load(imgUrl).circleCrop().into(new CustomTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                resource.setBounds(0, 0, size, size);
                drawable = resource;
                // Called after drawable is replaced, so a relayout started by the callback already
                // sees the loaded image.
                callback.onSuccess();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        // Aligns the image to the bottom: it is shifted so its bottom bound sits on the line's
        // bottom, e.g. bottom 100 with 60 px bounds draws from y 40.
        canvas.translate(x, bottom - drawable.getBounds().bottom);
        drawable.draw(canvas);
        canvas.restore();
    }
}
