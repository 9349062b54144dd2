/*
 * Assigns the three view fields of a HomeRankListViewHolder from its inflated item view and clears
 * them again later.
 */
package com.velvifen.miyou.modules.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

public class HomeRankListViewHolder_ViewBinding implements Unbinder {
    private HomeRankListViewHolder target;

    public HomeRankListViewHolder_ViewBinding(HomeRankListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and names the field in the message.
        target.ivRankMark = Utils.findRequiredViewAsType(source, R.id.ivRankMark, "field 'ivRankMark'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeRankListViewHolder target = this.target;
        // Unbinding works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRankMark = null;
        target.ivAvatar = null;
        target.ll = null;
    }
}
