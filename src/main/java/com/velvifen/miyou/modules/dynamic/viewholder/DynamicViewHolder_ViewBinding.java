/*
 * Connects DynamicViewHolder's view fields to the views in a row's layout, and disconnects them
 * again. ButterKnife.bind in the holder's constructor creates this class by its name and passes
 * the holder and its itemView. The constructor looks up each id under source and casts it to the
 * field's type. unbind clears the link and then sets every field it filled back to null.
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

/**
 * Holds the holder until unbind, which is the only place it is cleared.
 */
public class DynamicViewHolder_ViewBinding implements Unbinder {
  private DynamicViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing under source or has the wrong view
   * type, and names the field in the message, so an incomplete layout fails at bind time.
   */
  public DynamicViewHolder_ViewBinding(DynamicViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.ivDefaultStoreSvga = Utils.findRequiredViewAsType(source, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", TextView.class);
    target.ivReal = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'ivReal'", ImageView.class);
    target.ivSendGift = Utils.findRequiredViewAsType(source, R.id.iv_send_gift, "field 'ivSendGift'", ImageView.class);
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
    DynamicViewHolder target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared, so the holder stops referring to the row's
    // views.
    target.ivAvatar = null;
    target.ivDefaultStore = null;
    target.ivDefaultStoreSvga = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivReal = null;
    target.ivSendGift = null;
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
