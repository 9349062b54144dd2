/*
 * Connects seven fields of a MerchandiseGiftViewHolder to the views in its row, and releases them
 * on unbind. Each field uses ButterKnife's required lookup, which throws and names the quoted
 * field when the id is absent or the view has another class. The target field marks whether the
 * bindings are live, and a second unbind throws.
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

public class MerchandiseGiftViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind.
     */
    private MerchandiseGiftViewHolder target;

    /**
     * Lookups run in field order; the first failure aborts construction and leaves the later
     * fields unset.
     */
    public MerchandiseGiftViewHolder_ViewBinding(MerchandiseGiftViewHolder merchandiseGiftViewHolder, View view) {
        this.target = merchandiseGiftViewHolder;
        merchandiseGiftViewHolder.ivDefaultStore = Utils.findRequiredViewAsType(view, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
        merchandiseGiftViewHolder.ivDefaultStoreSvga = Utils.findRequiredViewAsType(view, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
        merchandiseGiftViewHolder.ivStatusMark = Utils.findRequiredViewAsType(view, R.id.ivStatusMark, "field 'ivStatusMark'", TextView.class);
        merchandiseGiftViewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        merchandiseGiftViewHolder.rlDiscounts = Utils.findRequiredViewAsType(view, R.id.rlDiscounts, "field 'rlDiscounts'", RelativeLayout.class);
        merchandiseGiftViewHolder.tvDiscounts = Utils.findRequiredViewAsType(view, R.id.tvDiscounts, "field 'tvDiscounts'", TextView.class);
        merchandiseGiftViewHolder.tvGoldPrice = Utils.findRequiredViewAsType(view, R.id.tvGoldPrice, "field 'tvGoldPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchandiseGiftViewHolder merchandiseGiftViewHolder = this.target;
        if (merchandiseGiftViewHolder != null) {
            this.target = null;
            merchandiseGiftViewHolder.ivDefaultStore = null;
            merchandiseGiftViewHolder.ivDefaultStoreSvga = null;
            merchandiseGiftViewHolder.ivStatusMark = null;
            merchandiseGiftViewHolder.tvName = null;
            merchandiseGiftViewHolder.rlDiscounts = null;
            merchandiseGiftViewHolder.tvDiscounts = null;
            merchandiseGiftViewHolder.tvGoldPrice = null;
            return;
        }
        // Reached only after an earlier unbind has set the target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
