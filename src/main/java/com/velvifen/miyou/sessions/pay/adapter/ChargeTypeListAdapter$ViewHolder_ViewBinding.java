/*
 * Connects the views of one payment-method row to ChargeTypeListAdapter.ViewHolder: icon, name and
 * radio button. The constructor finds and type-checks each required id. unbind clears all three
 * and throws if the binding was already cleared.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class ChargeTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeTypeListAdapter.ViewHolder target;

  public ChargeTypeListAdapter$ViewHolder_ViewBinding(ChargeTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    // The radio button must really be a RadioButton in the layout, or binding throws here.
    target.rbPayTypeCheckbox = Utils.findRequiredViewAsType(source, R.id.rb_pay_type_checkbox, "field 'rbPayTypeCheckbox'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ChargeTypeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind is rejected by the check above.
    this.target = null;

    target.ivPayIcon = null;
    target.tvPayName = null;
    target.rbPayTypeCheckbox = null;
  }
}
