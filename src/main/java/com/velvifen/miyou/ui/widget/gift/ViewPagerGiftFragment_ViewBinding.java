/*
 * Binds ViewPagerGiftFragment.rlEmpty to the required view with id rl_empty and clears that field
 * on unbind.
 */
package com.velvifen.miyou.ui.widget.gift;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class ViewPagerGiftFragment_ViewBinding implements Unbinder {
  private ViewPagerGiftFragment target;

  @UiThread
  public ViewPagerGiftFragment_ViewBinding(ViewPagerGiftFragment target, View source) {
    this.target = target;

    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewPagerGiftFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmpty = null;
  }
}
