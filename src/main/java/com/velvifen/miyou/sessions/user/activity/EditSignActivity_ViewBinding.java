/*
 * Attaches EditSignActivity's save button from the source view to its btnSave field. unbind clears
 * that field, and then the base binding unbinds its own views.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class EditSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditSignActivity target;

  public EditSignActivity_ViewBinding(EditSignActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if btn_save is missing or is not a Button.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    EditSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;

    super.unbind();
  }
}
