/*
 * Wires and clears the three TextView fields of MoneyDetailViewHolder by id. ButterKnife.bind
 * creates this object, and unbind reverses it.
 */
package com.velvifen.miyou.sessions.pay.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class MoneyDetailViewHolder_ViewBinding implements Unbinder {
    private MoneyDetailViewHolder target;

    public MoneyDetailViewHolder_ViewBinding(MoneyDetailViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing from the
        // layout or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        MoneyDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of silently running twice.
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.tvNum = null;
    }
}
