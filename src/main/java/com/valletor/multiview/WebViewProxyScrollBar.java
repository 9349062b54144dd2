/*
 * Draws a thin scroll thumb whose vertical position tracks WebViewProxy's scroll progress. Each
 * updateProgress call recomputes the position, redraws, sets the bar fully opaque and sends
 * message 1 to the handler. The handler restarts a 500 ms timer for message 2, which fades the bar
 * to transparent over 200 ms, so the bar disappears half a second after the last scroll update.
 */
package com.valletor.multiview;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

public class WebViewProxyScrollBar extends View {

    private int thumbColor;
    /**
     * Fraction of the track above the thumb, normally from 0 to 1.
     */
    private double progress;
    /**
     * Holds the last scroll extent; it is only checked for zero.
     */
    private int range;
    private int thumbHeight;

    private Paint paint;
    private ScrollBarHandler handler;

    /**
     * Message 1 shows the bar and (re)schedules message 2, which fades it out.
     */
    private static class ScrollBarHandler extends Handler {

        /**
         * The weak reference lets the view be collected while a fade message is still queued.
         */
        WeakReference<WebViewProxyScrollBar> barRef;

        public ScrollBarHandler(WeakReference<WebViewProxyScrollBar> barRef) {

            this.barRef = barRef;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Dropping the pending fade restarts the 500 ms delay on each update.
                    removeMessages(2);
                    sendEmptyMessageDelayed(2, 500);
                    break;
                case 2:
                    WebViewProxyScrollBar bar = barRef.get();
                    // If the view was collected, the fade is skipped.
                    if (bar != null) {
                        bar.fadeOut();
                    }
                    break;
            }
        }
    }

    private void fadeOut() {
        // Animates the View alpha property from its current value to 0.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "alpha", getAlpha(), 0f);
        anim.setDuration(200);
        anim.start();
    }

    public WebViewProxyScrollBar(Context context) {
        super(context);
        // Default thumb colour and a 100 px height, replaced by XML attributes when present.
        thumbColor = Color.argb(220, 80, 80, 80);
        range = 0;
        thumbHeight = 100;
        paint = new Paint();
        handler = new ScrollBarHandler(new WeakReference<>(this));
        readAttributes(context, null);
    }

    public WebViewProxyScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbColor = Color.argb(220, 80, 80, 80);
        range = 0;
        thumbHeight = 100;
        paint = new Paint();
        handler = new ScrollBarHandler(new WeakReference<>(this));
        readAttributes(context, attrs);
    }

    public WebViewProxyScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbColor = Color.argb(220, 80, 80, 80);
        range = 0;
        thumbHeight = 100;
        paint = new Paint();
        handler = new ScrollBarHandler(new WeakReference<>(this));
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.WebViewProxyScrollBar);
            // Reads the attributes through the StyleableIds indices; the height is converted to
            // pixels.
            thumbHeight = a.getDimensionPixelSize(StyleableIds.WebViewProxyScrollBar_progressHeight, thumbHeight);
            thumbColor = a.getColor(StyleableIds.WebViewProxyScrollBar_progressColor, thumbColor);
            progress = a.getFloat(StyleableIds.WebViewProxyScrollBar_progressValue, 0);
            a.recycle();
        }
        // The paint is set up even when there are no attributes.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbColor);
    }

    private void showAndScheduleFade() {
        setAlpha(1);
        handler.sendEmptyMessage(1);
    }

    /**
     * Progress is offset/(extent+range): with extent 800, range 2000 and offset 1400 it is
     * 1400/2800=0.5. A zero extent or a non-positive total returns early, keeping the old position
     * and not showing the bar.
     */
    public void updateProgress(int scrollExtent, int scrollOffset, int scrollRange) {
        range = scrollExtent;
        if (range == 0) {
            return;
        }
        int total = range + scrollRange;
        if (total <= 0) {
            return;
        }
        progress = (double) scrollOffset / (double) total;
        invalidate();
        showAndScheduleFade();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb travels the height minus its own height: with height 1000, thumb 100 and
        // progress 0.5, its top is at 450.
        int minusThumb = getHeight() - thumbHeight;
        int p = (int) (minusThumb * progress);
        int right = getWidth();
        RectF rectF = new RectF(0, p, right, p + thumbHeight);
        canvas.drawRect(rectF, paint);
    }
}
