/*
 * Fills the view fields of a LoginCodeActivity from the inflated layout when constructed, and
 * clears them again in unbind. Each lookup goes through ButterKnife's Utils, which throws if the
 * id is absent from source or, for the typed lookups, if the view has another type; the quoted
 * field string only feeds that error message. The base binding runs first in the constructor and
 * last in unbind, so its fields are set before this class's fields and cleared after them.
 */
package com.velvifen.miyou.sessions.register.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.ui.widget.ColorClickTextView;
import com.duma.ld.mylibrary.SwitchView;
import com.xiaoxu.tiancheng.R;

public class LoginCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null here means the bindings were already cleared.
   */
  private LoginCodeActivity target;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The assignments write straight into the activity, so each of these fields there must be
    // non-private and typed as the listed class or a supertype of it.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.tvColorClick = Utils.findRequiredViewAsType(source, R.id.tvColorClick, "field 'tvColorClick'", ColorClickTextView.class);
    target.ivKeFuMark = Utils.findRequiredViewAsType(source, R.id.ivKeFuMark, "field 'ivKeFuMark'", ImageView.class);
    // These lookups use the untyped findRequiredView, so the field receives a plain View with no
    // cast check.
    target.vEditPhoneLine = Utils.findRequiredView(source, R.id.vEditPhoneLine, "field 'vEditPhoneLine'");
    target.vEditCodeLine = Utils.findRequiredView(source, R.id.vEditCodeLine, "field 'vEditCodeLine'");
    target.switchLoginType = Utils.findRequiredViewAsType(source, R.id.switchLoginType, "field 'switchLoginType'", SwitchView.class);
    target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.llPhoneLogin, "field 'llPhoneLogin'", LinearLayout.class);
    target.llPasswordLogin = Utils.findRequiredViewAsType(source, R.id.llPasswordLogin, "field 'llPasswordLogin'", LinearLayout.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.etPhone2, "field 'etPhone2'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.vEditPhoneLine2 = Utils.findRequiredView(source, R.id.vEditPhoneLine2, "field 'vEditPhoneLine2'");
    target.vEditPasswordLine = Utils.findRequiredView(source, R.id.vEditPasswordLine, "field 'vEditPasswordLine'");
    target.ivOpend = Utils.findRequiredViewAsType(source, R.id.ivOpend, "field 'ivOpend'", ImageView.class);
    target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tvPasswordLogin, "field 'tvPasswordLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails the check above.
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvLogin = null;
    target.ivSelected = null;
    target.tvColorClick = null;
    target.ivKeFuMark = null;
    target.vEditPhoneLine = null;
    target.vEditCodeLine = null;
    target.switchLoginType = null;
    target.llPhoneLogin = null;
    target.llPasswordLogin = null;
    target.etPhone2 = null;
    target.etPwd = null;
    target.vEditPhoneLine2 = null;
    target.vEditPasswordLine = null;
    target.ivOpend = null;
    target.tvPasswordLogin = null;

    // Runs after this class's fields are nulled, so teardown happens in the reverse order of the
    // constructor.
    super.unbind();
  }
}
