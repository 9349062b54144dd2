/*
 * Binds GreetingEditTextActivity's toolbar text, input box and counter to views in source, and
 * unbind nulls them again. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class GreetingEditTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GreetingEditTextActivity target;

  public GreetingEditTextActivity_ViewBinding(GreetingEditTextActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.edtGreetingText = Utils.findRequiredViewAsType(source, R.id.edtGreetingText, "field 'edtGreetingText'", EditText.class);
    target.tvTextTip = Utils.findRequiredViewAsType(source, R.id.tvTextTip, "field 'tvTextTip'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw instead of nulling the activity's fields
   * again.
   */
  @Override
  public void unbind() {
    GreetingEditTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightText = null;
    target.edtGreetingText = null;
    target.tvTextTip = null;

    super.unbind();
  }
}
