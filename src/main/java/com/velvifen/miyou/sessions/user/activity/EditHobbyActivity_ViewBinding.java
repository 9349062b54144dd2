/*
 * Binds the hobby screen's save button from the required btn_save id and nulls it on unbind. A
 * second unbind throws because the first call clears target.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class EditHobbyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditHobbyActivity target;

  public EditHobbyActivity_ViewBinding(EditHobbyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    EditHobbyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;

    super.unbind();
  }
}
