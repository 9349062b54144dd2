/*
 * Connects the seven view fields of a MerchandiseExchangeMallViewHolder to the views of its row,
 * and clears them again. Each lookup uses ButterKnife's required variant, so a missing id or a
 * view of another class makes construction throw, with the quoted field name in the message.
 * unbind releases the target and every field once, and any later call throws
 * IllegalStateException.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class MerchandiseExchangeMallViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind; its null state is what marks the bindings as released.
     */
    private MerchandiseExchangeMallViewHolder target;

    public MerchandiseExchangeMallViewHolder_ViewBinding(MerchandiseExchangeMallViewHolder merchandiseExchangeMallViewHolder, View view) {
        this.target = merchandiseExchangeMallViewHolder;
        merchandiseExchangeMallViewHolder.ivDefaultStore = Utils.findRequiredViewAsType(view, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
        // Looked up as SVGAImageView, the view that the holder's loadSvga loads into.
        merchandiseExchangeMallViewHolder.ivDefaultStoreSvga = Utils.findRequiredViewAsType(view, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
        merchandiseExchangeMallViewHolder.ivStatusMark = Utils.findRequiredViewAsType(view, R.id.ivStatusMark, "field 'ivStatusMark'", TextView.class);
        merchandiseExchangeMallViewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        merchandiseExchangeMallViewHolder.rlDiscounts = Utils.findRequiredViewAsType(view, R.id.rlDiscounts, "field 'rlDiscounts'", RelativeLayout.class);
        merchandiseExchangeMallViewHolder.tvDiscounts = Utils.findRequiredViewAsType(view, R.id.tvDiscounts, "field 'tvDiscounts'", TextView.class);
        merchandiseExchangeMallViewHolder.tvGoldPrice = Utils.findRequiredViewAsType(view, R.id.tvGoldPrice, "field 'tvGoldPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchandiseExchangeMallViewHolder merchandiseExchangeMallViewHolder = this.target;
        if (merchandiseExchangeMallViewHolder != null) {
            // Cleared first, so a repeated unbind reaches the exception instead of nulling the
            // fields twice.
            this.target = null;
            merchandiseExchangeMallViewHolder.ivDefaultStore = null;
            merchandiseExchangeMallViewHolder.ivDefaultStoreSvga = null;
            merchandiseExchangeMallViewHolder.ivStatusMark = null;
            merchandiseExchangeMallViewHolder.tvName = null;
            merchandiseExchangeMallViewHolder.rlDiscounts = null;
            merchandiseExchangeMallViewHolder.tvDiscounts = null;
            merchandiseExchangeMallViewHolder.tvGoldPrice = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
