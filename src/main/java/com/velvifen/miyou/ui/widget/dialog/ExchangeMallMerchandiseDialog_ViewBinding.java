/*
 * Connects an ExchangeMallMerchandiseDialog to its layout. The constructor looks up ten views in
 * source by id, including both action buttons, the old-price row and the SVGA icon. It checks each
 * view against its class and stores it in the dialog. unbind drops the target and then clears all
 * ten fields.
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

public class ExchangeMallMerchandiseDialog_ViewBinding implements Unbinder {
  private ExchangeMallMerchandiseDialog target;

  public ExchangeMallMerchandiseDialog_ViewBinding(ExchangeMallMerchandiseDialog target,
      View source) {
    this.target = target;

    // Every lookup is required, so binding throws if the layout lacks any of the ten ids or one
    // has an unexpected type. Assignment order does not matter, because no field depends on
    // another.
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
    ExchangeMallMerchandiseDialog target = this.target;
    // The first unbind nulls target, so a repeated call throws; nulling the dialog's fields
    // releases its view references, after which getBtnBuy returns null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
