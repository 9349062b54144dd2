/*
 * Connects MerchandiseViewHolder's annotated fields to the views of an inflated row and releases
 * them again. The constructor looks up each id in source and casts the view to the declared type.
 * It fails at once if a view is missing or has another type. unbind nulls the same fields and
 * succeeds only once per instance.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class MerchandiseViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and it doubles as the flag that tells
   * whether unbind already ran.
   */
  private MerchandiseViewHolder target;

  public MerchandiseViewHolder_ViewBinding(MerchandiseViewHolder target, View source) {
    this.target = target;

    // The description string only appears in the exception message when the id is missing or the
    // view has another class.
    target.ivHeardImage = Utils.findRequiredViewAsType(source, R.id.ivHeardImage, "field 'ivHeardImage'", NiceImageView.class);
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.ivDefaultStoreSvga = Utils.findRequiredViewAsType(source, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
    target.ivMaskIng = Utils.findRequiredViewAsType(source, R.id.ivMaskIng, "field 'ivMaskIng'", ImageView.class);
    target.ivShenHe = Utils.findRequiredViewAsType(source, R.id.ivShenHe, "field 'ivShenHe'", ImageView.class);
    target.ivStatusMark = Utils.findRequiredViewAsType(source, R.id.ivStatusMark, "field 'ivStatusMark'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tvDayNum, "field 'tvDayNum'", TextView.class);
    target.rlDiscounts = Utils.findRequiredViewAsType(source, R.id.rlDiscounts, "field 'rlDiscounts'", RelativeLayout.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tvDiscounts, "field 'tvDiscounts'", TextView.class);
    target.tvGoldPrice = Utils.findRequiredViewAsType(source, R.id.tvGoldPrice, "field 'tvGoldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchandiseViewHolder target = this.target;
    // A second call throws rather than doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so from this point the binding reads as unbound.
    this.target = null;

    target.ivHeardImage = null;
    target.ivDefaultStore = null;
    target.ivDefaultStoreSvga = null;
    target.ivMaskIng = null;
    target.ivShenHe = null;
    target.ivStatusMark = null;
    target.tvName = null;
    target.tvDayNum = null;
    target.rlDiscounts = null;
    target.tvDiscounts = null;
    target.tvGoldPrice = null;
  }
}
