/*
 * Declares a, which takes a resource and an adapter that exposes a view, its current drawable and
 * a setter that replaces that drawable.
 */
package com.bumptech.glide.request.k;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface f_2<R> {

    interface a_2 {
        View getView();

        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }

    boolean a(R current, a_2 adapter);
}
