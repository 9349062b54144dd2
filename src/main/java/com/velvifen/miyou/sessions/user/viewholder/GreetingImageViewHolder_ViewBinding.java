/*
 * Fills the seven view fields of GreetingImageViewHolder from the row's root view when the holder
 * binds, and nulls them on unbind. Each lookup checks both the id and the view class, so a layout
 * that drops or retypes a view fails immediately with an error naming the field.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

public class GreetingImageViewHolder_ViewBinding implements Unbinder {
  private GreetingImageViewHolder target;

  @UiThread
  public GreetingImageViewHolder_ViewBinding(GreetingImageViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.rlShenheing = Utils.findRequiredViewAsType(source, R.id.rlShenheing, "field 'rlShenheing'", RelativeLayout.class);
    target.tvLookBigImage = Utils.findRequiredViewAsType(source, R.id.tvLookBigImage, "field 'tvLookBigImage'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreetingImageViewHolder target = this.target;
    // Calling unbind on a released binding throws. The target reference is dropped first, and the
    // holder's fields are then cleared so the row's views can be collected while the holder
    // remains reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.rlShenheing = null;
    target.tvLookBigImage = null;
    target.tvSize = null;
    target.tvDate = null;
    target.tvUpdateTime = null;
    target.ivState = null;
  }
}
