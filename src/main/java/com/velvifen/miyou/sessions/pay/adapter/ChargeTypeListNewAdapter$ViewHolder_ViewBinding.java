/*
 * Connects the views of one row in the newer payment-method list to
 * ChargeTypeListNewAdapter.ViewHolder, then disconnects them. The constructor finds and
 * type-checks the icon, the name, the discount note and two LinearLayout containers. unbind nulls
 * all five and throws on a repeat call.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class ChargeTypeListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeTypeListNewAdapter.ViewHolder target;

  public ChargeTypeListNewAdapter$ViewHolder_ViewBinding(ChargeTypeListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    // tvRandomReduce holds the optional discount note, which convert shows or hides.
    target.tvRandomReduce = Utils.findRequiredViewAsType(source, R.id.tvRandomReduce, "field 'tvRandomReduce'", TextView.class);
    // llMain takes the selection background, and llPayWay takes the brand-coloured background.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.llPayWay, "field 'llPayWay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChargeTypeListNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so only the first unbind succeeds.
    this.target = null;

    target.ivPayIcon = null;
    target.tvPayName = null;
    target.tvRandomReduce = null;
    target.llMain = null;
    target.llPayWay = null;
  }
}
