/*
 * Wires each of UserContactViewHolder's seventeen view fields to its id in the inflated row and
 * clears them again on unbind. The constructor runs the lookups in order and stops at the first id
 * that is missing or of the wrong type, because findRequiredViewAsType throws in that case. unbind
 * copies the holder to a local, nulls target first and then every field, so a repeated call fails
 * fast with IllegalStateException.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

public class UserContactViewHolder_ViewBinding implements Unbinder {
  private UserContactViewHolder target;

  public UserContactViewHolder_ViewBinding(UserContactViewHolder target, View source) {
    this.target = target;

    // The iv_avatar view is cast to NiceImageView, so the layout must declare that widget or a
    // subclass of it under this id.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.rlServerAvatar = Utils.findRequiredViewAsType(source, R.id.rl_server_avatar, "field 'rlServerAvatar'", RelativeLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivCertReal = Utils.findRequiredViewAsType(source, R.id.iv_cert_real, "field 'ivCertReal'", ImageView.class);
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.tvUserLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_user_label2, "field 'tvUserLabel2'", TextView.class);
    target.ivCertVideo = Utils.findRequiredViewAsType(source, R.id.iv_cert_video, "field 'ivCertVideo'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.lyServerInfo = Utils.findRequiredViewAsType(source, R.id.ly_server_info, "field 'lyServerInfo'", LinearLayout.class);
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tv_precise = Utils.findRequiredViewAsType(source, R.id.tv_precise, "field 'tv_precise'", TextView.class);
    target.rlImageCount = Utils.findRequiredViewAsType(source, R.id.rl_image_count, "field 'rlImageCount'", RelativeLayout.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    // The gender mark and both action buttons are looked up last. Each lookup is independent of
    // the others, so this order does not change the result.
    target.ivGenderMark = Utils.findRequiredViewAsType(source, R.id.ivGenderMark, "field 'ivGenderMark'", ImageView.class);
    target.llSayHello = Utils.findRequiredViewAsType(source, R.id.llSayHello, "field 'llSayHello'", LinearLayout.class);
    target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.llSendMessage, "field 'llSendMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call finds null and throws instead of
    // clearing twice.
    this.target = null;

    // After these assignments the holder no longer refers to any view of the row it was bound to.
    target.ivAvatar = null;
    target.rlServerAvatar = null;
    target.tvNickname = null;
    target.ivCertReal = null;
    target.tvUserLabel = null;
    target.tvUserLabel2 = null;
    target.ivCertVideo = null;
    target.tvSign = null;
    target.lyServerInfo = null;
    target.ivOnline = null;
    target.tvOnline = null;
    target.tv_precise = null;
    target.rlImageCount = null;
    target.tvImageCount = null;
    target.ivGenderMark = null;
    target.llSayHello = null;
    target.llSendMessage = null;
  }
}
