/*
 * Connects a DressUpPropBagStoreNewDialog to its layout. The constructor looks up five views in
 * source by id, checks each against its expected class and stores it in the dialog's fields,
 * including the close icon that the dialog wires to dismiss. unbind later nulls all five.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class DressUpPropBagStoreNewDialog_ViewBinding implements Unbinder {
  private DressUpPropBagStoreNewDialog target;

  public DressUpPropBagStoreNewDialog_ViewBinding(DressUpPropBagStoreNewDialog target,
      View source) {
    this.target = target;

    target.ivDefaultStore = Utils.findRequiredViewAsType(source, R.id.ivDefaultStore, "field 'ivDefaultStore'", ImageView.class);
    target.tvMerchandiseName = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseName, "field 'tvMerchandiseName'", TextView.class);
    target.tvMerchandiseDes = Utils.findRequiredViewAsType(source, R.id.tvMerchandiseDes, "field 'tvMerchandiseDes'", TextView.class);
    target.btnDressUp = Utils.findRequiredViewAsType(source, R.id.btnDressUp, "field 'btnDressUp'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    DressUpPropBagStoreNewDialog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call; nulling the
    // dialog's fields drops its references to the view tree.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDefaultStore = null;
    target.tvMerchandiseName = null;
    target.tvMerchandiseDes = null;
    target.btnDressUp = null;
    target.ivClose = null;
  }
}
