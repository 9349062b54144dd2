/*
 * Keeps one start timestamp per circle. While running, the create runnable adds timestamps, and
 * onDraw turns each one's age into a radius and an alpha, dropping circles older than duration.
 * Drawing keeps itself going by posting another invalidate every 16 ms while any circle is left,
 * so after stop the remaining circles finish and the view then stays still.
 */
package com.velvifen.miyou.ui.widget.verificationCodeView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple behind a button: after start() a new circle leaves the initial radius every duration / 3
 * and grows to the view's edge over duration, fading out; stop() lets the running circles finish,
 * stopImmediately() clears them.
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in milliseconds, oldest first; onDraw removes each one once its circle is a full
     * duration old.
     */
    private final List<Long> circles = new ArrayList<>();
    private float initialRadius;
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;
    /**
     * Time of the last circle added; with it, a run that comes early, or a second chain of the
     * runnable after stop and start, adds no extra circle.
     */
    private long lastCreate;

    private final Runnable create = new Runnable() {
        @Override
        public void run() {
            if (running) {
                long now = System.currentTimeMillis();
                if (now - lastCreate >= duration / 3) {
                    circles.add(now);
                    lastCreate = now;
                    invalidate();
                }
                // Posts itself again only while running; after stop the next run does nothing and
                // the chain ends.
                postDelayed(this, duration / 3);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            // Runs once right away, so the first circle appears without waiting duration / 3.
            create.run();
        }
    }

    public void stop() {
        running = false;
    }

    public void stopImmediately() {
        running = false;
        circles.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        int alpha = paint.getAlpha();
        Iterator<Long> it = circles.iterator();
        while (it.hasNext()) {
            // Age as a fraction of duration; for example, 500 ms out of 2000 gives 0.25.
            float f = (System.currentTimeMillis() - it.next()) / (float) duration;
            if (f >= 1) {
                it.remove();
                continue;
            }
            float p = interpolator.getInterpolation(f);
            paint.setAlpha((int) (alpha * (1 - p)));
            // The radius moves from initialRadius to half the smaller side as p grows; with the
            // default linear interpolator at f 0.25, alpha is 75% of the paint's and the radius is
            // a quarter of the way out.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (max - initialRadius) * p, paint);
        }
        // Restores the paint's alpha, which the loop lowered for each circle.
        paint.setAlpha(alpha);
        if (!circles.isEmpty()) {
            // Roughly one frame; the animation continues until the list is empty.
            postInvalidateDelayed(16);
        }
    }
}
