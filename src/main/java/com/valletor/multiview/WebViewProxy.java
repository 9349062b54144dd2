/*
 * WebView subclass that watches touches without taking over scrolling: a VelocityTracker measures
 * each gesture, and on lift the measured velocity starts a private OverScroller fling that only
 * simulates deceleration. When the WebView's own scroll is clamped at the bottom, onOverScrolled
 * reads the velocity still left in that simulation and hands it to the FlingListener. Every
 * overscroll callback also forwards the scroll extent, offset and range to an optional
 * WebViewProxyScrollBar. A new touch stops the simulation through setScrollState, so stale
 * velocity is not reported.
 */
package com.valletor.multiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

public class WebViewProxy extends WebView {

    /**
     * Only idle and settling are used; any change to a state other than settling aborts the
     * simulated fling.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private WebViewProxyScrollBar scrollBar;
    private FlingListener flingListener;

    private VelocityTracker velocityTracker;
    private int maxFlingVelocity, minFlingVelocity;
    /**
     * Quintic ease-out: t becomes t-1, and the result is t^5+1, so at t=0.5 it returns
     * 1-0.03125=0.96875, almost finished.
     */
    private final static Interpolator scrollInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    public WebViewProxy(Context context) {
        super(context);
        init(context);
    }

    public WebViewProxy(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewProxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Fling thresholds come from ViewConfiguration and are already scaled to screen density; the
     * built-in vertical scroll bar is turned off.
     */
    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setVerticalScrollBarEnabled(false);
    }

    /**
     * Drops the collected samples but keeps the tracker for reuse by the next gesture.
     */
    private void clearVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
    }

    private int scrollState = 0;
    /**
     * Stays -1 until the first ACTION_DOWN records a pointer id.
     */
    private int activePointerId = -1;

    /**
     * Does nothing when the state is unchanged.
     */
    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        if (state != SCROLL_STATE_SETTLING) {
            flingRunnable.stopFling();
        }
    }

    /**
     * Tracks the fling velocity after the finger is lifted, so that the remaining
     * velocity can be reported once the content reaches its bottom.
     */
    private class FlingRunnable implements Runnable {
        /**
         * running is true inside run(); a scheduleRun call made then only sets pending, and endRun
         * posts it once afterwards, so at most one callback is queued per frame.
         */
        private boolean running = false;
        private boolean pending = false;
        private OverScroller scroller;

        public FlingRunnable() {
            // The scroller never moves the view; it is read only for its decaying velocity.
            this.scroller = new OverScroller(WebViewProxy.this.getContext(), scrollInterpolator);
        }

        private void beginRun() {
            pending = false;
            running = true;
        }

        private void endRun() {
            running = false;
            if (pending) scheduleRun();
        }

        private void scheduleRun() {
            if (running) {
                pending = true;
            } else {
                // Removing before posting prevents two queued copies of this runnable.
                removeCallbacks(this);
                ViewCompat.postOnAnimation(WebViewProxy.this, this);
            }
        }

        public void fling(int velocityY) {
            setScrollState(SCROLL_STATE_SETTLING);
            // Starting at 0 with unbounded limits means the simulation never clamps; only friction
            // slows it.
            scroller.fling(0, 0, 0, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            scheduleRun();
        }

        public int currentVelocity() {
            return (int) scroller.getCurrVelocity();
        }

        public void stopFling() {
            removeCallbacks(this);
            scroller.abortAnimation();
        }

        @Override
        public void run() {
            beginRun();
            // Advances the simulation to the current time; the runnable keeps posting itself each
            // animation frame while this returns true.
            boolean hasMore = scroller.computeScrollOffset();
            if (hasMore) {
                scheduleRun();
            }
            endRun();
        }
    }

    private final FlingRunnable flingRunnable = new FlingRunnable();
    /**
     * Tolerance in pixels for atBottom: with range 2000, extent 800 and offset 1199, 2000-1999=1 ≤
     * 1, so the content counts as at the bottom.
     */
    private int webViewBottomOffset = 1;
    private boolean atBottom = false;

    public boolean isAtBottom() {
        return atBottom;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        int scrollExtent = computeVerticalScrollExtent();
        int scrollOffset = computeVerticalScrollOffset();
        int scrollRange = computeVerticalScrollRange();
        atBottom = scrollRange - (scrollExtent + scrollOffset) <= webViewBottomOffset;
        // clampedY says the scroll hit a limit, and atBottom restricts reporting to the bottom
        // edge rather than the top.
        if (clampedY && atBottom) {
            int velocity = flingRunnable.currentVelocity();
            // A finished or aborted simulation yields 0, which is not reported.
            if (velocity > 0) {
                if (flingListener != null) {
                    flingListener.onFlingEnd(velocity);
                }
            }
        }
        if (scrollBar != null) {
            scrollBar.updateProgress(scrollExtent, scrollOffset, scrollRange);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // A copy goes to the tracker, and it is recycled below, while the original event is passed
        // unchanged to super.
        MotionEvent vt = MotionEvent.obtain(event);
        boolean eventAddedToVelocityTracker = false;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch aborts any running simulation.
                setScrollState(SCROLL_STATE_IDLE);
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
                // The lift event is added before computing so the final movement counts; the flag
                // stops it being added twice below.
                velocityTracker.addMovement(vt);
                eventAddedToVelocityTracker = true;
                // Units of 1000 give pixels per second, capped at the maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float yVelocity = velocityTracker.getYVelocity(activePointerId);
                // Negated so an upward finger swipe, with negative y velocity, becomes a positive
                // velocity that scrolls the content down: -3000 becomes +3000.
                yVelocity = -yVelocity;
                // Speeds under the minimum become 0 and end in idle; larger ones are clamped to
                // plus or minus the maximum.
                yVelocity = Math.abs(yVelocity) < minFlingVelocity ? 0 : Math.max(-maxFlingVelocity, Math.min(yVelocity, maxFlingVelocity));
                if (yVelocity != 0) {
                    flingRunnable.fling((int) yVelocity);
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                clearVelocityTracker();
                break;
            // ACTION_UP | ACTION_POINTER_DOWN equals 5, the value of ACTION_POINTER_DOWN, so that
            // event only reaches the tracker add below.
            case MotionEvent.ACTION_UP | MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_CANCEL:
                clearVelocityTracker();
                // a cancelled gesture is not fed to the tracker
                eventAddedToVelocityTracker = true;
                break;
        }
        if (!eventAddedToVelocityTracker) {
            velocityTracker.addMovement(vt);
        }
        vt.recycle();
        // The WebView still handles every event itself, so its normal scrolling is unchanged.
        return super.onTouchEvent(event);
    }

    public void setScrollBar(WebViewProxyScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    public void setFlingListener(FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    @Deprecated
    public void setWebViewBottomOffset(int offset) {
        this.webViewBottomOffset = offset;
    }
}
