/*
 * Wires the seven @BindView fields of RetroactiveSuccessDialog to views from its layout and clears
 * them again. ButterKnife.bind in the dialog's bindView creates this object. The constructor fills
 * every field by id, and unbind nulls the same fields after dropping its dialog reference.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.xiaoxu.tiancheng.R;

public class RetroactiveSuccessDialog_ViewBinding implements Unbinder {
  private RetroactiveSuccessDialog target;

  /**
   * Every lookup is required: a missing id, or a view of another class, throws during
   * construction, so bindView fails before any reward data is shown.
   */
  public RetroactiveSuccessDialog_ViewBinding(RetroactiveSuccessDialog target, View source) {
    this.target = target;

    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.ivDefaultStoreSvga = Utils.findRequiredViewAsType(source, R.id.ivDefaultStoreSvga, "field 'ivDefaultStoreSvga'", SVGAImageView.class);
    target.rlReward = Utils.findRequiredViewAsType(source, R.id.rlReward, "field 'rlReward'", RelativeLayout.class);
    target.ivDefaultStore2 = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore2, "field 'ivDefaultStore2'", ImageView.class);
    target.ivDefaultStoreSvga2 = Utils.findRequiredViewAsType(source, R.id.ivDefaultStoreSvga2, "field 'ivDefaultStoreSvga2'", SVGAImageView.class);
    target.tvRewardContent = Utils.findRequiredViewAsType(source, R.id.tvRewardContent, "field 'tvRewardContent'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    RetroactiveSuccessDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDefaultStore = null;
    target.ivDefaultStoreSvga = null;
    target.rlReward = null;
    target.ivDefaultStore2 = null;
    target.ivDefaultStoreSvga2 = null;
    target.tvRewardContent = null;
    target.btnSure = null;
  }
}
