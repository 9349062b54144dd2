/*
 * Wires and clears the view fields of NearFriendsViewHolder. The constructor looks up each id
 * inside source and writes it straight into the holder's package-visible fields, and unbind sets
 * all eleven back to null. Both lookup helpers throw when an id is not found, and the AsType
 * variant also checks the view's class, so the layout must contain every one of these views.
 */
package com.velvifen.miyou.modules.msg.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class NearFriendsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder only until unbind. It is null afterwards, which is how a second unbind is
     * detected and rejected with IllegalStateException.
     */
    private NearFriendsViewHolder target;

    public NearFriendsViewHolder_ViewBinding(NearFriendsViewHolder target, View source) {
        this.target = target;

        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", HeadImageView.class);
        target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
        target.ivDefaultStoreSvga = Utils.findRequiredViewAsType(source, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDatetime'", TextView.class);
        target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rlLevel, "field 'rlLevel'", RelativeLayout.class);
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
        target.tvSweetLevel = Utils.findRequiredViewAsType(source, R.id.tvSweetLevel, "field 'tvSweetLevel'", TextView.class);
        // topLine and bottomLine are plain Views, so findRequiredView does no class check for
        // them.
        target.topLine = Utils.findRequiredView(source, com.luck.picture.lib.R.id.top_line, "field 'topLine'");
        target.bottomLine = Utils.findRequiredView(source, com.luck.picture.lib.R.id.bottom_line, "field 'bottomLine'");
    }

    @Override
    public void unbind() {
        // Copying the holder to a local lets the field be cleared first, so even this unbind's own
        // nulling runs against the copy.
        NearFriendsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.ivDefaultStore = null;
        target.ivDefaultStoreSvga = null;
        target.tvNickname = null;
        target.tvMessage = null;
        target.tvDatetime = null;
        target.rlLevel = null;
        target.tvUserLevel = null;
        target.tvSweetLevel = null;
        target.topLine = null;
        target.bottomLine = null;
    }
}
