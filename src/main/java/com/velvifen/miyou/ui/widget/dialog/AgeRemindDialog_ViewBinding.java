/*
 * Finds the btnIKnow button in the inflated layout and assigns it to the dialog's field. unbind
 * clears that field and drops the dialog, so a second unbind throws IllegalStateException.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class AgeRemindDialog_ViewBinding implements Unbinder {
  private AgeRemindDialog target;

  public AgeRemindDialog_ViewBinding(AgeRemindDialog target, View source) {
    this.target = target;

    target.btnIKnow = Utils.findRequiredViewAsType(source, R.id.btnIKnow, "field 'btnIKnow'", Button.class);
  }

  @Override
  public void unbind() {
    AgeRemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnIKnow = null;
  }
}
