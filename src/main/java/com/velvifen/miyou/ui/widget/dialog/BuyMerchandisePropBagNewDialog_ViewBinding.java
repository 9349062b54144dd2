/*
 * Connects the nine view fields of a BuyMerchandisePropBagNewDialog, including the close icon, to
 * views looked up by ID in an inflated layout, and clears them again on unbind.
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

public class BuyMerchandisePropBagNewDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are set; null after unbind.
   */
  private BuyMerchandisePropBagNewDialog target;

  public BuyMerchandisePropBagNewDialog_ViewBinding(BuyMerchandisePropBagNewDialog target,
      View source) {
    this.target = target;

    // A missing ID or a view of another class makes the lookup throw with the field name, so the
    // layout must hold all nine views.
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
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
    BuyMerchandisePropBagNewDialog target = this.target;
    // Unbind is one-shot: a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields leaves no path from the binding back to
    // the dialog.
    this.target = null;

    target.ivDefaultStore = null;
    target.ivClose = null;
    target.tvMerchandiseName = null;
    target.tvMerchandiseDes = null;
    target.tvGoldPrice = null;
    target.btnGive = null;
    target.btnBuy = null;
    target.llOldPrice = null;
    target.tvOldPrice = null;
  }
}
