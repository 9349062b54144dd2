/*
 * Finds DynamicFragment's four views by id in the given root and assigns them to its fields;
 * unbind sets them back to null. Each lookup is required, so a layout without one of these ids
 * fails when the binding is built.
 */
package com.velvifen.miyou.modules.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.MagicIndicator;
import com.xiaoxu.tiancheng.R;

/**
 * This binding implements Unbinder directly, so unbind has no parent bindings to release.
 */
public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.magicIndicatorLL = Utils.findRequiredViewAsType(source, R.id.magicIndicatorLL, "field 'magicIndicatorLL'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.ivPostDynamic = Utils.findRequiredViewAsType(source, R.id.iv_post_dynamic, "field 'ivPostDynamic'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // Once unbind has run, the target is gone and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicatorLL = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.ivPostDynamic = null;
  }
}
