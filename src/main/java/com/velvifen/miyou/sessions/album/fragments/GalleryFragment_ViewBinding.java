/*
 * Binds GalleryFragment's ivGallery to the iv_gallery PhotoView inside the given root view and
 * clears it again on unbind. The lookup is required, so binding fails if that id is missing or
 * holds another view type.
 */
package com.velvifen.miyou.sessions.album.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.xiaoxu.tiancheng.R;

public class GalleryFragment_ViewBinding implements Unbinder {
    private GalleryFragment target;

    public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
        this.target = target;

        target.ivGallery = Utils.findRequiredViewAsType(source, R.id.iv_gallery, "field 'ivGallery'", PhotoView.class);
    }

    @Override
    public void unbind() {
        GalleryFragment target = this.target;
        // A second unbind call throws here, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGallery = null;
    }
}
