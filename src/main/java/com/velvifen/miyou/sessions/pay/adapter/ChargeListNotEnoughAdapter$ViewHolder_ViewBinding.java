/*
 * Connects the views of one row in the not-enough charge list to
 * ChargeListNotEnoughAdapter.ViewHolder, then disconnects them. The constructor finds and
 * type-checks each required id, including the selection tick ivIsSelect and the container rlMain.
 * unbind nulls all seven fields and throws if it is called again after the first time.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class ChargeListNotEnoughAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeListNotEnoughAdapter.ViewHolder target;

  public ChargeListNotEnoughAdapter$ViewHolder_ViewBinding(ChargeListNotEnoughAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These views are checked as TextView, not ImageView, so the layout ids must hold text views.
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", TextView.class);
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    // ivIsSelect is the only view in this holder looked up as an ImageView.
    target.ivIsSelect = Utils.findRequiredViewAsType(source, R.id.ivIsSelect, "field 'ivIsSelect'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChargeListNotEnoughAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails with 'Bindings already cleared.'
    this.target = null;

    target.ivHot = null;
    target.iv_first = null;
    target.tvCoin = null;
    target.tvDesc = null;
    target.tvRmb = null;
    target.ivIsSelect = null;
    target.rlMain = null;
  }
}
