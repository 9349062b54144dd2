/*
 * Fills the three view fields of a not-enough-balance payment row's ViewHolder from its layout and
 * later clears them. The constructor must run before the adapter touches those fields, and unbind
 * undoes it once.
 */
package com.velvifen.miyou.sessions.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class ChargeTypeListNoEnoughAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChargeTypeListNoEnoughAdapter.ViewHolder target;

    public ChargeTypeListNoEnoughAdapter$ViewHolder_ViewBinding(ChargeTypeListNoEnoughAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType fails at once if the row lacks this id or the view has another
        // type, and the error quotes the field name.
        viewHolder.ivPayIcon = Utils.findRequiredViewAsType(view, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
        viewHolder.tvPayName = Utils.findRequiredViewAsType(view, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
        viewHolder.tvRandomReduce = Utils.findRequiredViewAsType(view, R.id.tvRandomReduce, "field 'tvRandomReduce'", TextView.class);
    }

    @Override
    public void unbind() {
        ChargeTypeListNoEnoughAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivPayIcon = null;
            viewHolder.tvPayName = null;
            viewHolder.tvRandomReduce = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
