/*
 * Binds the four input and button views of CertRealActivity by id when constructed, after the base
 * binding, and clears them again on unbind before the base unbind runs.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class CertRealActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CertRealActivity target;

  public CertRealActivity_ViewBinding(CertRealActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another class, so the layout
    // must define all four with these types.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", EditText.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    CertRealActivity target = this.target;
    // target is nulled on the first call, so a second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etName = null;
    target.etIdNum = null;
    target.tvBtn = null;

    super.unbind();
  }
}
