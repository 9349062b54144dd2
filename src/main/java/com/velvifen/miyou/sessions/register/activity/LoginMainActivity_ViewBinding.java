/*
 * Binds the four view fields that LoginMainActivity declares with @BindView to their layout views,
 * and clears them in unbind. It uses the same ButterKnife lookups, which throw when an id is
 * missing or a view has the wrong type.
 */
package com.velvifen.miyou.sessions.register.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.ui.widget.ColorClickTextView;
import com.xiaoxu.tiancheng.R;

public class LoginMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginMainActivity target;

  public LoginMainActivity_ViewBinding(LoginMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvColorClick = Utils.findRequiredViewAsType(source, R.id.tvColorClick, "field 'tvColorClick'", ColorClickTextView.class);
    target.btnPhoneLogin = Utils.findRequiredViewAsType(source, R.id.btn_phone_login, "field 'btnPhoneLogin'", Button.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginMainActivity target = this.target;
    // Throws on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColorClick = null;
    target.btnPhoneLogin = null;
    target.tvOther = null;
    target.ivSelected = null;

    // The base class is released last, after this class's own fields are nulled.
    super.unbind();
  }
}
