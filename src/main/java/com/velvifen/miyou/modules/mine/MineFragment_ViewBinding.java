/*
 * Connects MineFragment's view fields to the inflated layout. The constructor looks up each of the
 * 24 @BindView ids in the source view and assigns it to the matching field, checking both that it
 * exists and its type. unbind clears the same fields so the fragment holds no views after
 * teardown, and may be called only once.
 */
package com.velvifen.miyou.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.androidx.XBanner;
import com.xiaoxu.tiancheng.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private MineFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException if an id is missing from source or the
   * view has another type. The quoted field description is used in that error message, so every
   * listed view must exist in the layout.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.ivDefaultStoreSvga = Utils.findRequiredViewAsType(source, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
    target.ivUserAvatarState = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar_state, "field 'ivUserAvatarState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", TextView.class);
    target.ivRealPeople = Utils.findRequiredViewAsType(source, R.id.iv_real_people, "field 'ivRealPeople'", ImageView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llFriendInfo = Utils.findRequiredViewAsType(source, R.id.llFriendInfo, "field 'llFriendInfo'", LinearLayout.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.llAttention, "field 'llAttention'", LinearLayout.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.llFans, "field 'llFans'", LinearLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", ConstraintLayout.class);
    target.tvJinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tvJinbi'", TextView.class);
    target.llJinbi = Utils.findRequiredViewAsType(source, R.id.ll_jinbi, "field 'llJinbi'", ConstraintLayout.class);
    target.rvMineBot = Utils.findRequiredViewAsType(source, R.id.rv_mine_bot, "field 'rvMineBot'", RecyclerView.class);
    target.rvMineHore = Utils.findRequiredViewAsType(source, R.id.rv_mine_hore, "field 'rvMineHore'", RecyclerView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
  }

  /**
   * Must be called at most once per binding. It takes the target first and nulls it, so a second
   * call hits the check below.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. After unbind, the fragment must not
    // touch these views until it is bound again.
    target.ivAvatar = null;
    target.ivDefaultStoreSvga = null;
    target.ivUserAvatarState = null;
    target.tvName = null;
    target.tvUserId = null;
    target.ivSex = null;
    target.ivRealPeople = null;
    target.ivAuth = null;
    target.tvFriend = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.llFriendInfo = null;
    target.llAttention = null;
    target.llFans = null;
    target.tvJifen = null;
    target.llJifen = null;
    target.tvJinbi = null;
    target.llJinbi = null;
    target.rvMineBot = null;
    target.rvMineHore = null;
    target.clTop = null;
    target.nestedScrollView = null;
    target.ivDefaultStore = null;
    target.banner = null;
  }
}
