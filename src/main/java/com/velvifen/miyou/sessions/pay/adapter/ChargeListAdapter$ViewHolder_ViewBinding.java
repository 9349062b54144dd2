/*
 * Connects the views of one charge-list row to the fields of ChargeListAdapter.ViewHolder, then
 * disconnects them. The constructor looks up each required id in the row and stores the view on
 * the holder. unbind clears the holder fields and can succeed only once per binding.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class ChargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeListAdapter.ViewHolder target;

  public ChargeListAdapter$ViewHolder_ViewBinding(ChargeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or its view
    // is not of the given class. tvRmb is therefore typed and checked as a Button.
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", Button.class);
  }

  @Override
  public void unbind() {
    ChargeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the holder fields are cleared, so a second unbind meets the
    // null check above and throws.
    this.target = null;

    target.ivHot = null;
    target.ivIcon = null;
    target.tvCoin = null;
    target.tvDesc = null;
    target.tvSend = null;
    target.tvRmb = null;
  }
}
