/*
 * Connects the eight view fields of a BuyMerchandisePropBagDialog to views found by ID in an
 * inflated layout and clears them on unbind, which may run once per binding.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class BuyMerchandisePropBagDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being filled; unbind sets it to null to mark the binding as used.
   */
  private BuyMerchandisePropBagDialog target;

  public BuyMerchandisePropBagDialog_ViewBinding(BuyMerchandisePropBagDialog target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the ID is missing from source or the view has
    // another type, so the layout needs all eight views, with no close icon among them.
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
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
    BuyMerchandisePropBagDialog target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDefaultStore = null;
    target.tvMerchandiseName = null;
    target.tvMerchandiseDes = null;
    target.tvGoldPrice = null;
    target.btnGive = null;
    target.btnBuy = null;
    target.llOldPrice = null;
    target.tvOldPrice = null;
  }
}
