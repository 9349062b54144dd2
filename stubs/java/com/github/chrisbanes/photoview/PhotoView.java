// Stand-in for PhotoView 2 (chrisbanes PhotoView, not served): an ImageView fitting its photo to
// the view that reports taps on it (no zooming: the app calls none).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float touchX, touchY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Every click reaches the listener here, and taps beside the image give fractions below 0 or
     * above 1; PhotoView reports only taps inside the image.
     */
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        setOnClickListener(v -> {
            Drawable d = getDrawable();
            RectF shown = new RectF(0, 0, getWidth(), getHeight());
            if (d != null) {
                shown.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                getImageMatrix().mapRect(shown);
            }
            float x = shown.width() > 0 ? (touchX - shown.left) / shown.width() : 0;
            float y = shown.height() > 0 ? (touchY - shown.top) / shown.height() : 0;
            listener.onPhotoTap(this, x, y);
        });
    }
}
