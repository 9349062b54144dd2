/*
 * Connects MainActivity's two tab arrays to views in the given layout root and releases them on
 * unbind. Array order is home, store, msg, mine for both icons and titles, so index i of
 * imageViews and index i of tabTitles refer to the same tab.
 */
package com.velvifen.miyou.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The base class binds its own fields first, so this class adds only the tab arrays on top of
    // them.
    super(target, source);

    this.target = target;

    // A missing required id fails at bind time rather than leaving a null entry in the array.
    target.imageViews = Utils.arrayFilteringNull(new ImageView[]{
          Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'imageViews'", ImageView.class),
          Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'imageViews'", ImageView.class),
          Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'imageViews'", ImageView.class),
          Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'imageViews'", ImageView.class)});
    target.tabTitles = Utils.arrayFilteringNull(new TextView[]{
          Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tabTitles'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tabTitles'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tabTitles'", TextView.class),
          Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tabTitles'", TextView.class)});
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws because the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViews = null;
    target.tabTitles = null;

    // The base bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
