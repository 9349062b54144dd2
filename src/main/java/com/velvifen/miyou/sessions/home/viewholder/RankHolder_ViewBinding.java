/*
 * Connects RankHolder's view fields to the views in its inflated layout, and later disconnects
 * them. The constructor resolves each id once against the source view. unbind clears all five
 * fields and drops the target, and it can succeed only once per binding.
 */
package com.velvifen.miyou.sessions.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

public class RankHolder_ViewBinding implements Unbinder {
    private RankHolder target;

    public RankHolder_ViewBinding(RankHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is of another class, and
        // the message names the field, so a layout mismatch fails at bind time.
        target.coRoot = Utils.findRequiredViewAsType(source, R.id.co_root, "field 'coRoot'", ConstraintLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
        target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", TextView.class);
        target.ivNickname = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'ivNickname'", TextView.class);
        target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", TextView.class);
    }

    @Override
    public void unbind() {
        RankHolder target = this.target;
        // A second call finds target already cleared and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so any later unbind call takes the
        // exception path above.
        this.target = null;

        target.coRoot = null;
        target.ivAvatar = null;
        target.ivIndex = null;
        target.ivNickname = null;
        target.ivNum = null;
    }
}
