/*
 * Connects the eighteen annotated view fields of a UserViewHolder to views in its item layout and
 * sets them to null again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by the target's class name and calls its constructor with the item view.
 */
package com.velvifen.miyou.modules.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

public class UserViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private UserViewHolder target;

    public UserViewHolder_ViewBinding(UserViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. If the item layout lacks any of these ids, or a view has a
        // different type, construction throws with the field name in the message. Adding or
        // renaming a view in the layout therefore means changing this list and the holder's
        // annotations together.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
        target.rlServerAvatar = Utils.findRequiredViewAsType(source, R.id.rl_server_avatar, "field 'rlServerAvatar'", RelativeLayout.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.ivCertReal = Utils.findRequiredViewAsType(source, R.id.iv_cert_real, "field 'ivCertReal'", ImageView.class);
        target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
        target.ivGenderMark = Utils.findRequiredViewAsType(source, R.id.ivGenderMark, "field 'ivGenderMark'", ImageView.class);
        target.tvUserLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_user_label2, "field 'tvUserLabel2'", TextView.class);
        target.ivCertVideo = Utils.findRequiredViewAsType(source, R.id.iv_cert_video, "field 'ivCertVideo'", ImageView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.lyServerInfo = Utils.findRequiredViewAsType(source, R.id.ly_server_info, "field 'lyServerInfo'", LinearLayout.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
        target.ivHotMark = Utils.findRequiredViewAsType(source, R.id.ivHotMark, "field 'ivHotMark'", ImageView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.tv_precise = Utils.findRequiredViewAsType(source, R.id.tv_precise, "field 'tv_precise'", TextView.class);
        target.rlImageCount = Utils.findRequiredViewAsType(source, R.id.rl_image_count, "field 'rlImageCount'", RelativeLayout.class);
        target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
        target.llSayHello = Utils.findRequiredViewAsType(source, R.id.llSayHello, "field 'llSayHello'", LinearLayout.class);
        // llSayHello and llSendMessage must both exist, because setData makes one of them visible
        // on every bind.
        target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.llSendMessage, "field 'llSendMessage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once every field is null, the holder no longer refers to its views, and any later
        // setData on this holder would fail with a NullPointerException.
        target.ivAvatar = null;
        target.rlServerAvatar = null;
        target.tvNickname = null;
        target.ivCertReal = null;
        target.tvUserLabel = null;
        target.ivGenderMark = null;
        target.tvUserLabel2 = null;
        target.ivCertVideo = null;
        target.tvSign = null;
        target.lyServerInfo = null;
        target.ivOnline = null;
        target.ivHotMark = null;
        target.tvOnline = null;
        target.tv_precise = null;
        target.rlImageCount = null;
        target.tvImageCount = null;
        target.llSayHello = null;
        target.llSendMessage = null;
    }
}
