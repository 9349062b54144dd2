/*
 * Assigns DialogSignInReward's okText and tvContent from the inflated layout when ButterKnife.bind
 * builds this class, and nulls both on unbind.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class DialogSignInReward_ViewBinding implements Unbinder {
    private DialogSignInReward target;

    public DialogSignInReward_ViewBinding(DialogSignInReward target, View source) {
        this.target = target;

        target.okText = Utils.findRequiredViewAsType(source, R.id.okText, "field 'okText'", TextView.class);
        // tv_content must be a TextView in the layout, or the lookup throws.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogSignInReward target = this.target;
        // The first unbind clears target, so any later call throws instead of nulling the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.okText = null;
        target.tvContent = null;
    }
}
