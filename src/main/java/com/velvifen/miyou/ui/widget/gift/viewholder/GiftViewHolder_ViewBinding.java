/*
 * Looks up the four views of GiftViewHolder by id, assigns them to its fields, and clears them
 * again on unbind. Each lookup is required, so a layout that lacks one of the ids, or holds a view
 * of another class there, fails at bind time.
 */
package com.velvifen.miyou.ui.widget.gift.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class GiftViewHolder_ViewBinding implements Unbinder {
  private GiftViewHolder target;

  public GiftViewHolder_ViewBinding(GiftViewHolder target, View source) {
    this.target = target;

    target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.tvGiftMoney = Utils.findRequiredViewAsType(source, R.id.tvGiftMoney, "field 'tvGiftMoney'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GiftViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvGiftMoney = null;
    target.llRoot = null;
  }
}
