package com.bumptech.glide.request.k;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.BitmapContainerTransitionFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

public class b_2 extends BitmapContainerTransitionFactory {
    public b_2(TransitionFactory<Drawable> factory) {
        super(factory);
    }

    @Override
    protected Bitmap getBitmap(Object resource) {
        // The cast is unchecked, so any resource that is not a Bitmap throws ClassCastException
        // here.
        Bitmap bitmap = (Bitmap) resource;
        c(bitmap);
        return bitmap;
    }

    /**
     * Hook for subclasses; this base version returns its input unchanged.
     */
    protected Bitmap c(Bitmap bitmap) {
        return bitmap;
    }
}
