/*
 * Binds InviteLogActivity's two views by id when it is constructed, sets them back to null on
 * unbind, then hands off to the parent binding.
 */
package com.velvifen.miyou.sessions.InviteFriend;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class InviteLogActivity_ViewBinding extends BaseActivity_ViewBinding {

    private InviteLogActivity target;

    public InviteLogActivity_ViewBinding(InviteLogActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both ids must exist in the layout with matching view types, or the lookup fails.
        target.rvInviteLogList = Utils.findRequiredViewAsType(source, R.id.rvInviteLogList, "field 'rvInviteLogList'", EasyRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InviteLogActivity target = this.target;
        // Throws on a second unbind, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInviteLogList = null;
        target.llEmpty = null;

        super.unbind();
    }
}
