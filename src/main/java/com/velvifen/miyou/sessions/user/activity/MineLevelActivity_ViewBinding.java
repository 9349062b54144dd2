/*
 * Binds the eight views of the my-level screen by id into the activity's fields, checking each
 * view's type, and clears them all on unbind before the base binding releases its own.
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
 * Keeps the target only so unbind can null out its fields; the base binding does the same for the
 * parent class's views.
 */
public class MineLevelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MineLevelActivity target;

  /**
   * Lookups run in a different order from the field declarations; each is independent and
   * required, so a missing id or wrong type fails at construction.
   */
  public MineLevelActivity_ViewBinding(MineLevelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.backImage = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backImage'", ImageView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", NiceImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
    target.tvNeeded = Utils.findRequiredViewAsType(source, R.id.tv_needed, "field 'tvNeeded'", TextView.class);
    target.btnLookLevel = Utils.findRequiredViewAsType(source, R.id.btn_look_level, "field 'btnLookLevel'", TextView.class);
    target.tvCurLevel = Utils.findRequiredViewAsType(source, R.id.tv_cur_level, "field 'tvCurLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    MineLevelActivity target = this.target;
    // A null target means unbind already ran; calling it again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once the layout is
    // released.
    target.backImage = null;
    target.ivHeadImage = null;
    target.tvNickName = null;
    target.progressBarH = null;
    target.tvNeeded = null;
    target.btnLookLevel = null;
    target.tvCurLevel = null;
    target.tvNextLevel = null;

    super.unbind();
  }
}
