/*
 * Connects the twelve views of one inflated row to the matching fields of an
 * ExchangeMallMerchandiseViewHolder, and later clears them. The constructor looks up each view by
 * id with ButterKnife's Utils.findRequiredViewAsType and stores it straight into the holder's
 * field, so the holder can use those fields only after this constructor has returned. unbind nulls
 * the stored target and every field the constructor set. The target reference also serves as the
 * flag that records whether unbinding has already happened.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class ExchangeMallMerchandiseViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; it is non-null from construction until the first unbind,
     * which checks it to reject a second call.
     */
    private ExchangeMallMerchandiseViewHolder target;

    /**
     * Every lookup is required: if the row lacks one of these ids, or the view under it is not of
     * the class given, ButterKnife throws, and the quoted field name appears in that error.
     */
    public ExchangeMallMerchandiseViewHolder_ViewBinding(ExchangeMallMerchandiseViewHolder exchangeMallMerchandiseViewHolder, View view) {
        this.target = exchangeMallMerchandiseViewHolder;
        exchangeMallMerchandiseViewHolder.ivHeardImage = Utils.findRequiredViewAsType(view, R.id.ivHeardImage, "field 'ivHeardImage'", NiceImageView.class);
        exchangeMallMerchandiseViewHolder.ivDefaultStore = Utils.findRequiredViewAsType(view, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
        exchangeMallMerchandiseViewHolder.ivDefaultStoreSvga = Utils.findRequiredViewAsType(view, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
        exchangeMallMerchandiseViewHolder.ivMaskIng = Utils.findRequiredViewAsType(view, R.id.ivMaskIng, "field 'ivMaskIng'", ImageView.class);
        exchangeMallMerchandiseViewHolder.ivShenHe = Utils.findRequiredViewAsType(view, R.id.ivShenHe, "field 'ivShenHe'", ImageView.class);
        // ivStatusMark is looked up as a TextView, so the view under that id must be a TextView or
        // a subclass of it.
        exchangeMallMerchandiseViewHolder.ivStatusMark = Utils.findRequiredViewAsType(view, R.id.ivStatusMark, "field 'ivStatusMark'", TextView.class);
        exchangeMallMerchandiseViewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        exchangeMallMerchandiseViewHolder.tvDayNum = Utils.findRequiredViewAsType(view, R.id.tvDayNum, "field 'tvDayNum'", TextView.class);
        exchangeMallMerchandiseViewHolder.rlDiscounts = Utils.findRequiredViewAsType(view, R.id.rlDiscounts, "field 'rlDiscounts'", RelativeLayout.class);
        exchangeMallMerchandiseViewHolder.tvDiscounts = Utils.findRequiredViewAsType(view, R.id.tvDiscounts, "field 'tvDiscounts'", TextView.class);
        exchangeMallMerchandiseViewHolder.tvGoldPrice = Utils.findRequiredViewAsType(view, R.id.tvGoldPrice, "field 'tvGoldPrice'", TextView.class);
        exchangeMallMerchandiseViewHolder.llPriceShow = Utils.findRequiredViewAsType(view, R.id.llPriceShow, "field 'llPriceShow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExchangeMallMerchandiseViewHolder exchangeMallMerchandiseViewHolder = this.target;
        if (exchangeMallMerchandiseViewHolder != null) {
            // The target is cleared before the fields, so a repeated call finds null and falls
            // through to the exception below.
            this.target = null;
            exchangeMallMerchandiseViewHolder.ivHeardImage = null;
            exchangeMallMerchandiseViewHolder.ivDefaultStore = null;
            exchangeMallMerchandiseViewHolder.ivDefaultStoreSvga = null;
            exchangeMallMerchandiseViewHolder.ivMaskIng = null;
            exchangeMallMerchandiseViewHolder.ivShenHe = null;
            exchangeMallMerchandiseViewHolder.ivStatusMark = null;
            exchangeMallMerchandiseViewHolder.tvName = null;
            exchangeMallMerchandiseViewHolder.tvDayNum = null;
            exchangeMallMerchandiseViewHolder.rlDiscounts = null;
            exchangeMallMerchandiseViewHolder.tvDiscounts = null;
            exchangeMallMerchandiseViewHolder.tvGoldPrice = null;
            exchangeMallMerchandiseViewHolder.llPriceShow = null;
            return;
        }
        // Reached on any call after the first, because the target is null by then.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
