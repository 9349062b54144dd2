/*
 * Butter Knife binding for WellbeingRewardActivity. The constructor finds each required view by id
 * in source, casts it and stores it in the matching activity field. unbind nulls those fields and
 * the stored target, then lets the base binding release its own views.
 */
package com.velvifen.miyou.sessions.wellbeingReward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class WellbeingRewardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WellbeingRewardActivity target;

  public WellbeingRewardActivity_ViewBinding(WellbeingRewardActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvAlreadySign = Utils.findRequiredViewAsType(source, R.id.tvAlreadySign, "field 'tvAlreadySign'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", ImageView.class);
    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rvSignList, "field 'rvSignList'", EasyRecyclerView.class);
    target.rvRegisterTask = Utils.findRequiredViewAsType(source, R.id.rvRegisterTask, "field 'rvRegisterTask'", EasyRecyclerView.class);
    target.rvDailyTask = Utils.findRequiredViewAsType(source, R.id.rvDailyTask, "field 'rvDailyTask'", EasyRecyclerView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    WellbeingRewardActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAlreadySign = null;
    target.tvSign = null;
    target.rvSignList = null;
    target.rvRegisterTask = null;
    target.rvDailyTask = null;
    target.iv_avatar = null;

    // The base unbind runs after this class's fields are cleared.
    super.unbind();
  }
}
