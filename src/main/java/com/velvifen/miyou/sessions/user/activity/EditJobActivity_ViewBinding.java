/*
 * Attaches EditJobActivity's job FlowLayout and save button. The constructor looks each one up in
 * the source view and assigns it to the activity's field. unbind clears both fields before the
 * base binding releases its own views.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

public class EditJobActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditJobActivity target;

  public EditJobActivity_ViewBinding(EditJobActivity target, View source) {
    super(target, source);

    this.target = target;

    target.flJob = Utils.findRequiredViewAsType(source, R.id.fl_job, "field 'flJob'", FlowLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    EditJobActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flJob = null;
    target.btnSave = null;

    super.unbind();
  }
}
