package com.velvifen.miyou.sessions.InviteFriend.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects each view in a row of the earnings list to the holder's field of the same name. The
 * constructor looks up each view by its id and casts it, and unbind sets those fields back to
 * null.
 */
public class InviteEarningListViewHolder_ViewBinding implements Unbinder {
    private InviteEarningListViewHolder target;

    public InviteEarningListViewHolder_ViewBinding(InviteEarningListViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted field name appears in that error.
        target.tvListOrder = Utils.findRequiredViewAsType(source, R.id.tvListOrder, "field 'tvListOrder'", TextView.class);
        target.ivListMark = Utils.findRequiredViewAsType(source, R.id.ivListMark, "field 'ivListMark'", ImageView.class);
        target.ivHeardImage = Utils.findRequiredViewAsType(source, R.id.ivHeardImage, "field 'ivHeardImage'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvEarnSum = Utils.findRequiredViewAsType(source, R.id.tvEarnSum, "field 'tvEarnSum'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteEarningListViewHolder target = this.target;
        // unbind may run only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields are nulled, so a call made later
        // cannot reach the holder.
        this.target = null;

        target.tvListOrder = null;
        target.ivListMark = null;
        target.ivHeardImage = null;
        target.tvName = null;
        target.tvEarnSum = null;
    }
}
