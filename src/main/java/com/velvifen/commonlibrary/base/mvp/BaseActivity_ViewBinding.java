/*
 * Binds BaseActivity's toolbar field for ButterKnife and clears it again on unbind.
 */
package com.velvifen.commonlibrary.base.mvp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.R;

/**
 * Binding of BaseActivity, the super class of the screens' bindings: the title bar, where the layout has one.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Without a given view, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
    // The lookup is optional, so a layout without R.id.toolbar leaves toolbar null; BaseActivity
    // checks for that before setting the action bar.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target = null;
  }
}
