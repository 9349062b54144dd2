/*
 * Binds DialogOptimizeAvatar's okText and llOptimizeBtn fields to views in the inflated layout
 * when ButterKnife.bind builds this class, and nulls both on unbind.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class DialogOptimizeAvatar_ViewBinding implements Unbinder {
    private DialogOptimizeAvatar target;

    public DialogOptimizeAvatar_ViewBinding(DialogOptimizeAvatar target, View source) {
        this.target = target;

        target.okText = Utils.findRequiredViewAsType(source, R.id.okText, "field 'okText'", TextView.class);
        // ll_optimize_btn must be a LinearLayout in the layout; otherwise the lookup throws with
        // the field name in its message.
        target.llOptimizeBtn = Utils.findRequiredViewAsType(source, R.id.ll_optimize_btn, "field 'llOptimizeBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DialogOptimizeAvatar target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.okText = null;
        target.llOptimizeBtn = null;
    }
}
