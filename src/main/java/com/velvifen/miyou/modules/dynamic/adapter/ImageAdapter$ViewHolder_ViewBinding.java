/*
 * Binds the ViewHolder's image field to the item view's child with id image, failing if it is
 * missing or not a NiceImageView. unbind nulls the field, and a second unbind throws because the
 * target is already cleared.
 */
package com.velvifen.miyou.modules.dynamic.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.sdk.cp.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ViewHolder target;

  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
