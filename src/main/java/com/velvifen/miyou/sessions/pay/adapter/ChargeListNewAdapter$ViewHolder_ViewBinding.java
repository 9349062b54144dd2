/*
 * Connects the views of one row in the newer charge list to ChargeListNewAdapter.ViewHolder, then
 * disconnects them. The constructor finds and type-checks each required view by id. unbind clears
 * the holder fields and can succeed only once.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class ChargeListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeListNewAdapter.ViewHolder target;

  public ChargeListNewAdapter$ViewHolder_ViewBinding(ChargeListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivHot and iv_first are looked up as TextView. The layout must hold a TextView or a subclass
    // under these ids, or binding throws.
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", TextView.class);
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    // rlMain is the row container whose background the adapter swaps to show selection.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChargeListNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any repeated unbind fail the check above.
    this.target = null;

    target.ivHot = null;
    target.iv_first = null;
    target.tvCoin = null;
    target.tvDesc = null;
    target.tvRmb = null;
    target.rlMain = null;
  }
}
