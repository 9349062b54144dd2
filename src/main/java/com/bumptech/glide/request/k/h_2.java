/*
 * Supplies view-animation transitions from an animation resource id. Memory-cache results and
 * every resource after the first get e_2.b(). A first non-cached resource gets one k, created on
 * first use around the adapter and reused after that. The private a_2 adapter loads the Animation
 * with AnimationUtils from the given context and the stored id.
 */
package com.bumptech.glide.request.k;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;

public class h_2<R> implements g_2<R> {
    private final k.a_2 a;

    private f_2<R> b;

    public h_2(int animationId) {
        this(new a_2(animationId));
    }

    @Override
    public f_2<R> a(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return e_2.b();
        }
        if (b == null) {
            b = new k<R>(a);
        }
        return b;
    }

    h_2(k.a_2 viewAdapter) {
        this.a = viewAdapter;
    }

    private static class a_2 implements k.a_2 {
        private final int a;

        a_2(int animationId) {
            this.a = animationId;
        }

        @Override
        public Animation a(Context context) {
            return AnimationUtils.loadAnimation(context, a);
        }
    }
}
