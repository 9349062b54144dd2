/*
 * Looks up the two views of a SignListViewHolder row by id and type and stores them in its fields.
 * unbind clears those fields and the holder reference; a second unbind throws
 * IllegalStateException.
 */
package com.velvifen.miyou.sessions.wellbeingReward.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

/**
 * 签到列表
 */
public class SignListViewHolder_ViewBinding implements Unbinder {
    private SignListViewHolder target;

    public SignListViewHolder_ViewBinding(SignListViewHolder target, View source) {
        this.target = target;

        // A missing or mistyped view throws here, and the quoted field name appears in the
        // message.
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
        target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tvSignTitle, "field 'tvSignTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SignListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSign = null;
        target.tvSignTitle = null;
    }
}
