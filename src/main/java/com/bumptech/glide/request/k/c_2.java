package com.bumptech.glide.request.k;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Picks the transition for each load from where the result came from.
 */
public class c_2 implements TransitionFactory<Drawable> {
    private final int a;
    private final boolean b;

    private DrawableCrossFadeTransition c;

    protected c_2(int duration, boolean crossFadeEnabled) {
        this.a = duration;
        this.b = crossFadeEnabled;
    }

    /**
     * Built on first use and then reused for every later load that did not come from the memory
     * cache.
     */
    private Transition<Drawable> b() {
        if (c == null) {
            c = new DrawableCrossFadeTransition(a, b);
        }
        return c;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache hits get NoTransition.get() instead of the shared DrawableCrossFadeTransition.
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.<Drawable>get()
                : b();
    }

    public static class a_2 {
        private final int a;
        private boolean b;

        /**
         * Default duration is 300.
         */
        public a_2() {
            this(300);
        }

        public c_2 a() {
            return new c_2(a, b);
        }

        public a_2(int duration) {
            this.a = duration;
        }
    }
}
