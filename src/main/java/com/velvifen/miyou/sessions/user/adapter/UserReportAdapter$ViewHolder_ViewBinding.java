/*
 * Binds UserReportAdapter.ViewHolder's checkbox and title fields to the views in a report row, and
 * clears them on unbind. The constructor throws if either ID is missing or points to a view of the
 * wrong class. A second unbind throws IllegalStateException.
 */
package com.velvifen.miyou.sessions.user.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sdk.cp.R;

public class UserReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserReportAdapter.ViewHolder target;

    public UserReportAdapter$ViewHolder_ViewBinding(UserReportAdapter.ViewHolder target, View source) {
        this.target = target;
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // The title ID is looked up through a different R class from the one used for the checkbox
        // ID.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UserReportAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.checkbox = null;
            target.tvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
