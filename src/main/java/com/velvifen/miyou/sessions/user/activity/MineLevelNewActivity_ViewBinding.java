/*
 * Binds the user level screen's eight views onto a MineLevelNewActivity. The constructor looks
 * each one up by resource id in the given root view and assigns it to the activity's matching
 * field. unbind clears those fields before handing over to the base binding. The base constructor
 * runs first and the base unbind runs last, so the base class's bindings are in place before these
 * and are released after them.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

/**
 * 文件描述：用户等级
 */

public class MineLevelNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MineLevelNewActivity target;

  public MineLevelNewActivity_ViewBinding(MineLevelNewActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class; the quoted text names the field in that error message.
    target.backImage = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backImage'", ImageView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", NiceImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
    target.tvNeeded = Utils.findRequiredViewAsType(source, R.id.tv_needed, "field 'tvNeeded'", TextView.class);
    target.btnLookLevel = Utils.findRequiredViewAsType(source, R.id.btn_look_level, "field 'btnLookLevel'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    MineLevelNewActivity target = this.target;
    // Reading and clearing target first means a second unbind call throws IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.ivHeadImage = null;
    target.tvNickName = null;
    target.progressBarH = null;
    target.tvNeeded = null;
    target.btnLookLevel = null;
    target.tvUserLevel = null;
    target.tvNextLevel = null;

    super.unbind();
  }
}
