/*
 * Binds the five view fields of FirstReChargeDialog when ButterKnife.bind runs and clears them in
 * unbind. Every lookup is required, so binding throws if the layout is missing one of these ids or
 * uses an incompatible view type.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class FirstReChargeDialog_ViewBinding implements Unbinder {
    private FirstReChargeDialog target;

    public FirstReChargeDialog_ViewBinding(FirstReChargeDialog target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
        target.tvMoreCharge = Utils.findRequiredViewAsType(source, R.id.tvMoreCharge, "field 'tvMoreCharge'", TextView.class);
        target.tvFreeTiaohua = Utils.findRequiredViewAsType(source, R.id.tvFreeTiaohua, "field 'tvFreeTiaohua'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        FirstReChargeDialog target = this.target;
        // Blocks a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the dialog's hold on its views.
        target.tvDesc = null;
        target.btnRecharge = null;
        target.tvMoreCharge = null;
        target.tvFreeTiaohua = null;
        target.ivClose = null;
    }
}
