/*
 * Wires the dialog's eleven @BindView fields to views in the inflated layout and releases them
 * again. ButterKnife.bind(this, v) in the dialog creates this class. Its constructor looks up each
 * id in source and assigns the view straight into the package-private field, so the field names
 * and view types here must match the dialog's declarations. unbind clears the stored target first
 * and then nulls every field, so a second unbind throws instead of running again.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class ExchangeMerchandiseNewDialog_ViewBinding implements Unbinder {
    private ExchangeMerchandiseNewDialog target;

    public ExchangeMerchandiseNewDialog_ViewBinding(ExchangeMerchandiseNewDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted field name is used only in that error message.
        target.ivHeardImage = Utils.findRequiredViewAsType(source, R.id.ivHeardImage, "field 'ivHeardImage'", NiceImageView.class);
        target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.ivDefaultStoreSvga = Utils.findRequiredViewAsType(source, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
        target.tvMerchandiseName = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseName, "field 'tvMerchandiseName'", TextView.class);
        target.tvMerchandiseDes = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseDes, "field 'tvMerchandiseDes'", TextView.class);
        target.tvGoldPrice = Utils.findRequiredViewAsType(source, R.id.tvGoldPrice, "field 'tvGoldPrice'", TextView.class);
        target.btnGive = Utils.findRequiredViewAsType(source, R.id.btnGive, "field 'btnGive'", Button.class);
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
        target.llOldPrice = Utils.findRequiredViewAsType(source, R.id.llOldPrice, "field 'llOldPrice'", LinearLayout.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        ExchangeMerchandiseNewDialog target = this.target;
        // A null target means unbind has already run, so repeated calls fail immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the dialog's references to the view tree so those views can be
        // collected after the dialog is gone.
        target.ivHeardImage = null;
        target.ivDefaultStore = null;
        target.ivClose = null;
        target.ivDefaultStoreSvga = null;
        target.tvMerchandiseName = null;
        target.tvMerchandiseDes = null;
        target.tvGoldPrice = null;
        target.btnGive = null;
        target.btnBuy = null;
        target.llOldPrice = null;
        target.tvOldPrice = null;
    }
}
