/*
 * Connects the ten views that BuyMerchandiseDialog declares to the matching ids in its inflated
 * layout, and releases them again on unbind.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class BuyMerchandiseDialog_ViewBinding implements Unbinder {
  private BuyMerchandiseDialog target;

  /**
   * Each lookup finds the view by id and casts it to the field's type. A required lookup throws
   * when the layout lacks the id, naming the quoted field in the message, so the layout must
   * define all ten ids with matching view types.
   */
  public BuyMerchandiseDialog_ViewBinding(BuyMerchandiseDialog target, View source) {
    this.target = target;

    target.ivHeardImage = Utils.findRequiredViewAsType(source, R.id.ivHeardImage, "field 'ivHeardImage'", NiceImageView.class);
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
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
    // Clearing target first makes a second unbind throw IllegalStateException; all ten fields are
    // then nulled so the dialog no longer holds the views.
    BuyMerchandiseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeardImage = null;
    target.ivDefaultStore = null;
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
