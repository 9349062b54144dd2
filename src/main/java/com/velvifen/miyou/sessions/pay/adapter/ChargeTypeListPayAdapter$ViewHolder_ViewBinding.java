/*
 * Fills the four view fields of a pay-list row's ViewHolder from its layout and clears them on
 * unbind. Unlike the other ids, the checkbox id comes from the com.sdk.cp resource class, so the
 * row layout must use that id.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class ChargeTypeListPayAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChargeTypeListPayAdapter.ViewHolder target;

    public ChargeTypeListPayAdapter$ViewHolder_ViewBinding(ChargeTypeListPayAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivPayIcon = Utils.findRequiredViewAsType(view, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
        viewHolder.tvPayName = Utils.findRequiredViewAsType(view, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
        viewHolder.tvRandomReduce = Utils.findRequiredViewAsType(view, R.id.tvRandomReduce, "field 'tvRandomReduce'", TextView.class);
        // The lookup throws at bind time if the layout has no view with this id or that view is
        // not a CheckBox.
        viewHolder.checkbox = Utils.findRequiredViewAsType(view, com.sdk.cp.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ChargeTypeListPayAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target null and throws.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivPayIcon = null;
            viewHolder.tvPayName = null;
            viewHolder.tvRandomReduce = null;
            viewHolder.checkbox = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
