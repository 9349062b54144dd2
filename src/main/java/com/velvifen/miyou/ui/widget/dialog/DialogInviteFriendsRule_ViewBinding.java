/*
 * Connects DialogInviteFriendsRule's four annotated view fields to views in an inflated layout,
 * and clears them again. ButterKnife.bind(this, view) in the dialog constructs this class, which
 * looks up each id in source and assigns the typed view; unbind nulls the fields and can succeed
 * only once.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class DialogInviteFriendsRule_ViewBinding implements Unbinder {
    private DialogInviteFriendsRule target;

    public DialogInviteFriendsRule_ViewBinding(DialogInviteFriendsRule target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent from the layout or belongs to another view type.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvMsg1Female = Utils.findRequiredViewAsType(source, R.id.tv_msg_1_female, "field 'tvMsg1Female'", TextView.class);
        target.tvMsg2Female = Utils.findRequiredViewAsType(source, R.id.tv_msg_2_female, "field 'tvMsg2Female'", TextView.class);
        target.tvMsg1Male = Utils.findRequiredViewAsType(source, R.id.tv_msg_1_male, "field 'tvMsg1Male'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogInviteFriendsRule target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivClose = null;
        target.tvMsg1Female = null;
        target.tvMsg2Female = null;
        target.tvMsg1Male = null;
    }
}
