/*
 * Binds the prop-bag row holder's eight view fields by id and clears them in unbind. It has no
 * parent binding, so unbind touches only these fields.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class ExchangeMallMerchandisePropBagViewHolder_ViewBinding implements Unbinder {
  private ExchangeMallMerchandisePropBagViewHolder target;

  public ExchangeMallMerchandisePropBagViewHolder_ViewBinding(ExchangeMallMerchandisePropBagViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // row layout or the view has another type.
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.ivStatusMark = Utils.findRequiredViewAsType(source, R.id.ivStatusMark, "field 'ivStatusMark'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.rlDiscounts = Utils.findRequiredViewAsType(source, R.id.rlDiscounts, "field 'rlDiscounts'", RelativeLayout.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tvDiscounts, "field 'tvDiscounts'", TextView.class);
    target.tvGoldPrice = Utils.findRequiredViewAsType(source, R.id.tvGoldPrice, "field 'tvGoldPrice'", TextView.class);
    target.llPriceShow = Utils.findRequiredViewAsType(source, R.id.llPriceShow, "field 'llPriceShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeMallMerchandisePropBagViewHolder target = this.target;
    // Calling unbind again after the first call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the guard above trips on any later
    // call.
    this.target = null;

    target.ivDefaultStore = null;
    target.ivStatusMark = null;
    target.tvName = null;
    target.tvNum = null;
    target.rlDiscounts = null;
    target.tvDiscounts = null;
    target.tvGoldPrice = null;
    target.llPriceShow = null;
  }
}
