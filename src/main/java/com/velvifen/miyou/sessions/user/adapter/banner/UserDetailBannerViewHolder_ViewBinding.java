/*
 * Assigns each bound field of UserDetailBannerViewHolder by looking up its view id in the page's
 * root view and checking its class, and clears them again on unbind. The constructor does every
 * lookup eagerly, so it must receive the inflated page root. unbind is a one-shot call that
 * detaches this binding from the holder.
 */
package com.velvifen.miyou.sessions.user.adapter.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sdk.cp.R;

public class UserDetailBannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private UserDetailBannerViewHolder target;

  @UiThread
  public UserDetailBannerViewHolder_ViewBinding(UserDetailBannerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has a different class, so a layout change fails at bind time. Each id
    // comes from the R class written on its line.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.circleIndicator, "field 'circleIndicator'", LinearLayout.class);
    target.circleIndicatorDot = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.circleIndicator_dot, "field 'circleIndicatorDot'", LinearLayout.class);
    target.numIndicator = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.numIndicator, "field 'numIndicator'", TextView.class);
    target.bannerTitle = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.bannerTitle, "field 'bannerTitle'", TextView.class);
    target.numIndicatorInside = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.numIndicatorInside, "field 'numIndicatorInside'", TextView.class);
    target.indicatorInside = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.indicatorInside, "field 'indicatorInside'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.titleView, "field 'titleView'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.bannerContainer, "field 'bannerContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailBannerViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields lets the page's views be collected even while the holder
    // itself stays reachable.
    target.image = null;
    target.circleIndicator = null;
    target.circleIndicatorDot = null;
    target.numIndicator = null;
    target.bannerTitle = null;
    target.numIndicatorInside = null;
    target.indicatorInside = null;
    target.titleView = null;
    target.bannerContainer = null;
  }
}
