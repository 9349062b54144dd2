/*
 * Connects a RetroactiveDialog's view fields to the views in its inflated layout and releases them
 * again. The constructor looks up each id in the source view and stores the typed view on the
 * dialog. unbind drops its dialog reference first and then nulls every field it set, so each
 * instance is bound once and unbound once.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class RetroactiveDialog_ViewBinding implements Unbinder {
  private RetroactiveDialog target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view is not of the given
   * class, so the layout must contain all six ids with matching view types.
   */
  public RetroactiveDialog_ViewBinding(RetroactiveDialog target, View source) {
    this.target = target;

    target.ivSignReward = Utils.findRequiredViewAsType(source, R.id.ivSignReward, "field 'ivSignReward'", ImageView.class);
    target.ivSignReward2 = Utils.findRequiredViewAsType(source, R.id.ivSignReward2, "field 'ivSignReward2'", ImageView.class);
    target.rlReward2 = Utils.findRequiredViewAsType(source, R.id.rlReward2, "field 'rlReward2'", RelativeLayout.class);
    target.ivClosed = Utils.findRequiredViewAsType(source, R.id.ivClosed, "field 'ivClosed'", ImageView.class);
    target.tvRewardContent = Utils.findRequiredViewAsType(source, R.id.tvRewardContent, "field 'tvRewardContent'", TextView.class);
    target.btnRetroactive = Utils.findRequiredViewAsType(source, R.id.btnRetroactive, "field 'btnRetroactive'", Button.class);
  }

  @Override
  public void unbind() {
    RetroactiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignReward = null;
    target.ivSignReward2 = null;
    target.rlReward2 = null;
    target.ivClosed = null;
    target.tvRewardContent = null;
    target.btnRetroactive = null;
  }
}
