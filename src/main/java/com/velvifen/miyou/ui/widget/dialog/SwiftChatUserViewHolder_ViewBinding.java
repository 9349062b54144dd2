/*
 * Binds SwiftChatUserViewHolder's two view fields, the head image and the selection mark, from the
 * item view passed in, and nulls them on unbind. Both lookups are required, so the item layout
 * must hold both ids with matching view classes. unbind may run only once.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

public class SwiftChatUserViewHolder_ViewBinding implements Unbinder {
  private SwiftChatUserViewHolder target;

  public SwiftChatUserViewHolder_ViewBinding(SwiftChatUserViewHolder target, View source) {
    this.target = target;

    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.ivHeaderImg, "field 'ivHeaderImg'", NiceImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwiftChatUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderImg = null;
    target.ivSelected = null;
  }
}
