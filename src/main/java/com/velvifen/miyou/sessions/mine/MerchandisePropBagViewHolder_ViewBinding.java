/*
 * Connects the seven view fields of a MerchandisePropBagViewHolder, including the quantity text
 * tvNum, to the row's views, and releases them on unbind. Every lookup is required, so the row
 * layout must hold each id with a view of the given class or construction throws. unbind can run
 * once, and the cleared target makes a second call throw.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class MerchandisePropBagViewHolder_ViewBinding implements Unbinder {
    /**
     * Marks the binding as live; it stays non-null until unbind.
     */
    private MerchandisePropBagViewHolder target;

    public MerchandisePropBagViewHolder_ViewBinding(MerchandisePropBagViewHolder merchandisePropBagViewHolder, View view) {
        this.target = merchandisePropBagViewHolder;
        merchandisePropBagViewHolder.ivDefaultStore = Utils.findRequiredViewAsType(view, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
        merchandisePropBagViewHolder.ivStatusMark = Utils.findRequiredViewAsType(view, R.id.ivStatusMark, "field 'ivStatusMark'", TextView.class);
        merchandisePropBagViewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        // tvNum is bound only here among the merchandise row bindings.
        merchandisePropBagViewHolder.tvNum = Utils.findRequiredViewAsType(view, R.id.tvNum, "field 'tvNum'", TextView.class);
        merchandisePropBagViewHolder.rlDiscounts = Utils.findRequiredViewAsType(view, R.id.rlDiscounts, "field 'rlDiscounts'", RelativeLayout.class);
        merchandisePropBagViewHolder.tvDiscounts = Utils.findRequiredViewAsType(view, R.id.tvDiscounts, "field 'tvDiscounts'", TextView.class);
        merchandisePropBagViewHolder.tvGoldPrice = Utils.findRequiredViewAsType(view, R.id.tvGoldPrice, "field 'tvGoldPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchandisePropBagViewHolder merchandisePropBagViewHolder = this.target;
        if (merchandisePropBagViewHolder != null) {
            // Nulling the target before the fields is what makes the check above fail on a
            // repeated call.
            this.target = null;
            merchandisePropBagViewHolder.ivDefaultStore = null;
            merchandisePropBagViewHolder.ivStatusMark = null;
            merchandisePropBagViewHolder.tvName = null;
            merchandisePropBagViewHolder.tvNum = null;
            merchandisePropBagViewHolder.rlDiscounts = null;
            merchandisePropBagViewHolder.tvDiscounts = null;
            merchandisePropBagViewHolder.tvGoldPrice = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
