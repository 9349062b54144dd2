/*
 * Connects SelectGiveUserViewHolder's three view fields to the row layout by id, and nulls them
 * again on unbind. Each lookup is required, so a missing id or a view of the wrong type fails at
 * bind time with the field name in the message.
 */
package com.velvifen.miyou.sessions.mine.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.xiaoxu.tiancheng.R;

public class SelectGiveUserViewHolder_ViewBinding implements Unbinder {
  private SelectGiveUserViewHolder target;

  public SelectGiveUserViewHolder_ViewBinding(SelectGiveUserViewHolder target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", HeadImageView.class);
    target.ivSelectStatue = Utils.findRequiredViewAsType(source, R.id.ivSelectStatue, "field 'ivSelectStatue'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectGiveUserViewHolder target = this.target;
    // A second unbind throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.ivSelectStatue = null;
    target.tvUserName = null;
  }
}
