/*
 * Assigns DialogRegisterCancelConfirm's tvContinue and tvAbandon from the inflated layout when
 * ButterKnife.bind builds this class, and nulls them on unbind, which can succeed only once.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class DialogRegisterCancelConfirm_ViewBinding implements Unbinder {
    private DialogRegisterCancelConfirm target;

    public DialogRegisterCancelConfirm_ViewBinding(DialogRegisterCancelConfirm target, View source) {
        this.target = target;

        target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
        // tvAbandon is bound to the id tv_exit, so the field and id names differ; renaming either
        // one needs the BindView annotation in the dialog to match.
        target.tvAbandon = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvAbandon'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogRegisterCancelConfirm target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContinue = null;
        target.tvAbandon = null;
    }
}
