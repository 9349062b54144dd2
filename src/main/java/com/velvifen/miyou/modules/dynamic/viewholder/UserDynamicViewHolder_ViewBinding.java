/*
 * Binds the views of a UserDynamicViewHolder. The constructor looks up each view by resource id
 * inside the source view and stores it, cast to the expected widget type, in the matching holder
 * field. unbind later nulls those same fields so the holder drops its view references. Binding
 * must come first, and unbind works only once because it clears the stored target.
 */
package com.velvifen.miyou.modules.dynamic.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.ExTextView;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.like.LikeButton;
import com.opensource.svgaplayer.SVGAImageView;
import com.robinhood.ticker.TickerView;
import com.xiaoxu.tiancheng.R;

public class UserDynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbinding; it is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private UserDynamicViewHolder target;

  public UserDynamicViewHolder_ViewBinding(UserDynamicViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws, naming the field from the
    // description string, if the id is absent from source or the view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.ivDefaultStoreSvga = Utils.findRequiredViewAsType(source, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view with id iv_sex has to be a TextView, since it is bound with that type.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", TextView.class);
    target.ivReal = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'ivReal'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExTextView.class);
    target.rvTrendImage = Utils.findRequiredViewAsType(source, R.id.rv_trend_image, "field 'rvTrendImage'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", LikeButton.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TickerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rlLevel, "field 'rlLevel'", RelativeLayout.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
    target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check_state, "field 'tvCheckState'", TextView.class);
    target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    target.ivCertVideo = Utils.findRequiredViewAsType(source, R.id.iv_cert_video, "field 'ivCertVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserDynamicViewHolder target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the holder keeps no view
    // references after unbinding.
    target.ivAvatar = null;
    target.ivDefaultStore = null;
    target.ivDefaultStoreSvga = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivReal = null;
    target.tvContent = null;
    target.rvTrendImage = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.btnLike = null;
    target.tvLikeCount = null;
    target.ivMore = null;
    target.tvChat = null;
    target.rlLevel = null;
    target.tvUserLevel = null;
    target.tvCheckState = null;
    target.tvVisible = null;
    target.ivCertVideo = null;
  }
}
