/*
 * Connects a BuyMerchandiseGiftDialog's view fields to the views in an inflated layout and later
 * disconnects them. The constructor looks up each required view by resource ID and assigns it,
 * typed, to the matching dialog field. unbind clears the same fields and drops the dialog
 * reference, so it can run only once per binding.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class BuyMerchandiseGiftDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BuyMerchandiseGiftDialog target;

  public BuyMerchandiseGiftDialog_ViewBinding(BuyMerchandiseGiftDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent from source or the view
    // has another type, so the layout must hold all ten views.
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivDefaultStoreSvga = Utils.findRequiredViewAsType(source, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
    target.tvMerchandiseName = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseName, "field 'tvMerchandiseName'", TextView.class);
    target.tvMerchandiseDes = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseDes, "field 'tvMerchandiseDes'", TextView.class);
    target.tvGoldPrice = Utils.findRequiredViewAsType(source, R.id.tvGoldPrice, "field 'tvGoldPrice'", TextView.class);
    target.btnGive = Utils.findRequiredViewAsType(source, R.id.btnGive, "field 'btnGive'", Button.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
    target.llOldPrice = Utils.findRequiredViewAsType(source, R.id.llOldPrice, "field 'llOldPrice'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyMerchandiseGiftDialog target = this.target;
    // Guards against unbinding twice: a repeat call finds target null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding holds no dialog reference afterwards.
    this.target = null;

    target.ivDefaultStore = null;
    target.ivClose = null;
    target.ivDefaultStoreSvga = null;
    target.tvMerchandiseName = null;
    target.tvMerchandiseDes = null;
    target.tvGoldPrice = null;
    target.btnGive = null;
    target.btnBuy = null;
    target.llOldPrice = null;
    target.tvOldPrice = null;
  }
}
