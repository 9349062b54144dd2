package com.velvifen.miyou.sessions.InviteFriend.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

/**
 * Connects the avatar, nickname and time views in a log row to the matching holder fields. It
 * looks each view up by id and casts it to its class, and unbind releases them again.
 */
public class InviteLogListViewHolder_ViewBinding implements Unbinder {
    private InviteLogListViewHolder target;

    public InviteLogListViewHolder_ViewBinding(InviteLogListViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes this lookup throw, instead of leaving
        // the field null.
        target.ivHeardImage = Utils.findRequiredViewAsType(source, R.id.ivHeardImage, "field 'ivHeardImage'", NiceImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteLogListViewHolder target = this.target;
        // A repeat unbind throws because target was already set to null on the first call. The
        // held fields are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeardImage = null;
        target.tvNickName = null;
        target.tvTime = null;
    }
}
