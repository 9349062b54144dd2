/*
 * Assigns DialogNewUser's okText from the inflated layout when ButterKnife.bind constructs this
 * class, and nulls it on unbind, which throws if called a second time.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class DialogNewUser_ViewBinding implements Unbinder {
    private DialogNewUser target;

    public DialogNewUser_ViewBinding(DialogNewUser target, View source) {
        this.target = target;

        target.okText = Utils.findRequiredViewAsType(source, R.id.okText, "field 'okText'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogNewUser target = this.target;
        // The first unbind clears target, so a repeat call finds null here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.okText = null;
    }
}
