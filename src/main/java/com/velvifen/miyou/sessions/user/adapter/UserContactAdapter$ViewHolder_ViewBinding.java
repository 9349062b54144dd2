/*
 * Binds the contact-list row views to the fields of UserContactAdapter.ViewHolder, and clears them
 * again on unbind. The constructor looks up each view by its ID inside the row and stores it in
 * the holder. unbind nulls the same fields and the stored holder. Both lists must stay in step
 * with the holder's @BindView fields.
 */
package com.velvifen.miyou.sessions.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

public class UserContactAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats a non-null value as the sign that
     * the bindings are still live.
     */
    private UserContactAdapter.ViewHolder target;

    public UserContactAdapter$ViewHolder_ViewBinding(UserContactAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is absent from the row or the view is not of the
        // given class, and the quoted field name appears in that error. A row layout that lacks
        // any one of these fourteen IDs fails here.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
        target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
        target.rlImageCount = Utils.findRequiredViewAsType(source, R.id.rl_image_count, "field 'rlImageCount'", RelativeLayout.class);
        target.rlServerAvatar = Utils.findRequiredViewAsType(source, R.id.rl_server_avatar, "field 'rlServerAvatar'", RelativeLayout.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.ivCertReal = Utils.findRequiredViewAsType(source, R.id.iv_cert_real, "field 'ivCertReal'", ImageView.class);
        target.ivCertVideo = Utils.findRequiredViewAsType(source, R.id.iv_cert_video, "field 'ivCertVideo'", ImageView.class);
        target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
        target.tvUserLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_user_label2, "field 'tvUserLabel2'", TextView.class);
        target.tvPrecise = Utils.findRequiredViewAsType(source, R.id.tv_precise, "field 'tvPrecise'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.lyServerInfo = Utils.findRequiredViewAsType(source, R.id.ly_server_info, "field 'lyServerInfo'", LinearLayout.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UserContactAdapter.ViewHolder target = this.target;
        if (target != null) {
            // The holder reference is dropped before the fields are cleared, so a second call
            // finds null and reaches the exception below.
            this.target = null;
            target.ivAvatar = null;
            target.ivOnline = null;
            target.tvImageCount = null;
            target.rlImageCount = null;
            target.rlServerAvatar = null;
            target.tvNickname = null;
            target.ivCertReal = null;
            target.ivCertVideo = null;
            target.tvUserLabel = null;
            target.tvUserLabel2 = null;
            target.tvPrecise = null;
            target.tvSign = null;
            target.lyServerInfo = null;
            target.tvOnline = null;
            return;
        }
        // Reached when unbind is called again after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
