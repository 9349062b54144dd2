/*
 * Binds the nickname screen's edit field and save button by id after the base class binding.
 * unbind clears them, and may be called only once.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class EditUserNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditUserNameActivity target;

  /**
   * Both ids must be present in source with the matching class, or binding fails.
   */
  public EditUserNameActivity_ViewBinding(EditUserNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'etNickName'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    EditUserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.etNickName = null;
    target.btnSave = null;

    super.unbind();
  }
}
