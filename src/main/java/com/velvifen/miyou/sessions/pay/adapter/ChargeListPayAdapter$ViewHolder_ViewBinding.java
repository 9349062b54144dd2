/*
 * Connects the views of one row in the pay charge list to ChargeListPayAdapter.ViewHolder, then
 * disconnects them. The constructor looks up seven required ids and checks each against the
 * declared class, throwing if any is absent or mismatched. unbind clears the same seven fields and
 * throws on a second call.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class ChargeListPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeListPayAdapter.ViewHolder target;

  public ChargeListPayAdapter$ViewHolder_ViewBinding(ChargeListPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivHot and iv_first must be TextView instances in item_charge_list_pay, since convert sets
    // text on iv_first.
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", TextView.class);
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.ivIsSelect = Utils.findRequiredViewAsType(source, R.id.ivIsSelect, "field 'ivIsSelect'", ImageView.class);
    // rlMain is the container whose background shows whether the row is selected.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChargeListPayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first guarantees that only the first unbind clears the fields.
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
