/*
 * Binds MeGalleryFragment's ivGallery to the iv_gallery PhotoView in the given root view and
 * clears it on unbind. A missing id or a wrong view type makes binding fail.
 */
package com.velvifen.miyou.sessions.album.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.xiaoxu.tiancheng.R;

public class MeGalleryFragment_ViewBinding implements Unbinder {
    private MeGalleryFragment target;

    public MeGalleryFragment_ViewBinding(MeGalleryFragment target, View source) {
        this.target = target;

        target.ivGallery = Utils.findRequiredViewAsType(source, R.id.iv_gallery, "field 'ivGallery'", PhotoView.class);
    }

    @Override
    public void unbind() {
        MeGalleryFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGallery = null;
    }
}
