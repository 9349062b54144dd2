/*
 * Draws a ring that a ValueAnimator sweeps from full to empty, or from empty to full, over a set
 * time. XML attributes set the timing, colours and text in the constructor. start replaces any
 * running animator, and each frame turns 0–100 percent into degrees stored in progress, which
 * onDraw reads to draw the arc over an optional filled centre and outline. The listener hears each
 * percent, and hears onFinish only when the animation ends without a cancel.
 */
package com.cyvivio.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import static com.cyvivio.view.RoundProgressBarAttrs.*;

/**
 * A countdown ring. start() sweeps it over countDownTimeMillis, telling the listener the elapsed
 * percentage and, when the time is up, onFinish(); stop() halts it. The ring's sweep is the
 * progress in degrees (0-360).
 */
public class RoundProgressBar extends View {

    /**
     * The progress passed here is the elapsed percentage (0–100), not the degrees the ring draws.
     */
    public interface OnProgressChangeListener {
        void onProgressChange(int progress);

        void onFinish();
    }

    /**
     * progress is in degrees and starts at 360, so the ring shows full before start; direction is
     * +1 or -1 and multiplies the sweep.
     */
    private int countDownTimeMillis, progress = 360, sweepStartAngle, direction, outsideColor, centerColor;
    private boolean endToStart, drawOutside;
    private String centerText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private OnProgressChangeListener listener;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, RoundProgressBarAttrs.RoundProgressBar);
        countDownTimeMillis = a.getInt(RoundProgressBar_rpb_countDownTimeInMillis, 10000);
        sweepStartAngle = a.getInt(RoundProgressBar_rpb_sweepStartAngle, -90);
        // Attribute value 0 gives a positive sweep, which is clockwise; any other value sweeps
        // counter-clockwise.
        direction = a.getInt(RoundProgressBar_rpb_progressDirection, 0) == 0 ? 1 : -1;
        endToStart = a.getBoolean(RoundProgressBar_rpb_supportEndToStart, true);
        drawOutside = a.getBoolean(RoundProgressBar_rpb_drawOutsideWrapper, true);
        outsideColor = a.getColor(RoundProgressBar_rpb_outsideWrapperColor, 0xFFE0E0E0);
        centerColor = a.getColor(RoundProgressBar_rpb_centerBackgroundColor, 0);
        centerText = a.getString(RoundProgressBar_rpb_centerText);
        textPaint.setColor(a.getColor(RoundProgressBar_rpb_centerTextColor, 0xFF333333));
        textPaint.setTextSize(a.getDimension(RoundProgressBar_rpb_centerTextSize, 36));
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(a.getColor(RoundProgressBar_rpb_sweepStrokeColor, 0xFFFE7920));
        paint.setStrokeWidth(a.getDimension(RoundProgressBar_rpb_sweepStrokeWidth, 8));
        boolean autoStart = a.getBoolean(RoundProgressBar_rpb_autoStart, false);
        a.recycle();
        // Posted rather than called, so the animation starts from the message queue after the
        // constructor has returned.
        if (autoStart) post(this::start);
    }

    public void setCountDownTimeMillis(int millis) {
        countDownTimeMillis = millis;
    }

    public void setProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Takes degrees (360 is a full ring), not the listener's percent.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void start() {
        // Cancelling the old animator first means a second start never leaves two animators
        // driving the ring; the old one's cancel flag keeps it from reporting onFinish.
        stop();
        animator = ValueAnimator.ofInt(0, 100).setDuration(countDownTimeMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(va -> {
            int percent = (int) va.getAnimatedValue();
            // Multiplying before dividing keeps integer precision: 25 percent gives 90, shown as
            // 360 - 90 = 270 with endToStart; 1 percent gives 3, not 0.
            setProgress(endToStart ? 360 - 360 * percent / 100 : 360 * percent / 100);
            if (listener != null) listener.onProgressChange(percent);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // cancel() fires onAnimationCancel before onAnimationEnd, so this per-animation flag
            // tells a stop apart from the time running out.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) listener.onFinish();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke width, because the stroke is centred on the path and
        // would otherwise be clipped at the view's edges.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // Colour 0 (transparent) means no centre fill; the shared paint's sweep colour is saved
        // and restored around the fill, as it is for the outline.
        if (centerColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            int c = paint.getColor();
            paint.setColor(centerColor);
            canvas.drawOval(rect, paint);
            paint.setColor(c);
        }
        paint.setStyle(Paint.Style.STROKE);
        if (drawOutside) {
            int c = paint.getColor();
            paint.setColor(outsideColor);
            canvas.drawOval(rect, paint);
            paint.setColor(c);
        }
        // Starts at sweepStartAngle (default -90, the top) and sweeps progress degrees; for
        // example 270 with direction -1 draws three quarters counter-clockwise.
        canvas.drawArc(rect, sweepStartAngle, direction * progress, false, paint);
        if (centerText != null) {
            // ascent is negative, so subtracting half of ascent plus descent lowers the baseline
            // until the text sits vertically centred.
            canvas.drawText(centerText, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
