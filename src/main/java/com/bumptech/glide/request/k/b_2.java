/*
 * Casts each resource passed to b to Bitmap and returns it through c, which hands it back
 * unchanged unless a subclass overrides it.
 */
package com.bumptech.glide.request.k;

import android.graphics.Bitmap;

public class b_2 extends a_2 {
    public b_2(g_2 factory) {
        super(factory);
    }

    @Override
    protected Bitmap b(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        return c(bitmap);
    }

    protected Bitmap c(Bitmap bitmap) {
        return bitmap;
    }
}
