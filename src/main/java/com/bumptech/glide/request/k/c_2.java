/*
 * Supplies Drawable transitions chosen by data source: memory-cache results get e_2.b(), and all
 * other results share one d_2 built on first use from the stored duration and cross-fade flag. The
 * nested a_2 builder passes its duration, 300 by default, and its flag into each new c_2.
 */
package com.bumptech.glide.request.k;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class c_2 implements g_2<Drawable> {
    private final int a;
    private final boolean b;

    private d_2 c;

    protected c_2(int duration, boolean crossFadeEnabled) {
        this.a = duration;
        this.b = crossFadeEnabled;
    }

    private f_2<Drawable> b() {
        if (c == null) {
            c = new d_2(a, b);
        }
        return c;
    }

    @Override
    public f_2<Drawable> a(DataSource dataSource, boolean isFirstResource) {
        // isFirstResource plays no part in this choice.
        return dataSource == DataSource.MEMORY_CACHE
                ? e_2.<Drawable>b()
                : b();
    }

    public static class a_2 {
        private final int a;
        private boolean b;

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
