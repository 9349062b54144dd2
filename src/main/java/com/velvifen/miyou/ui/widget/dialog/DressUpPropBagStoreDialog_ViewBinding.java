/*
 * Connects a DressUpPropBagStoreDialog to its layout by looking up four views by id in a given
 * root view and storing them in the dialog's fields, then releasing them again on unbind.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class DressUpPropBagStoreDialog_ViewBinding implements Unbinder {
  private DressUpPropBagStoreDialog target;

  public DressUpPropBagStoreDialog_ViewBinding(DressUpPropBagStoreDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the stated
    // class, so the layout must contain all four views.
    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.tvMerchandiseName = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseName, "field 'tvMerchandiseName'", TextView.class);
    target.tvMerchandiseDes = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseDes, "field 'tvMerchandiseDes'", TextView.class);
    target.btnDressUp = Utils.findRequiredViewAsType(source, R.id.btnDressUp, "field 'btnDressUp'", Button.class);
  }

  @Override
  public void unbind() {
    DressUpPropBagStoreDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once; the target is cleared before the fields so this object no longer holds the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDefaultStore = null;
    target.tvMerchandiseName = null;
    target.tvMerchandiseDes = null;
    target.btnDressUp = null;
  }
}
