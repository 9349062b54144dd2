/*
 * Connects the close icon and QR image fields of a DialogInviteFriendErCode to views found by ID,
 * and nulls them on unbind.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class DialogInviteFriendErCode_ViewBinding implements Unbinder {
  private DialogInviteFriendErCode target;

  public DialogInviteFriendErCode_ViewBinding(DialogInviteFriendErCode target, View source) {
    this.target = target;

    // Throws with the field name if either ID is missing or the view is not an ImageView.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivCodeImage = Utils.findRequiredViewAsType(source, R.id.ivCodeImage, "field 'ivCodeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogInviteFriendErCode target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivCodeImage = null;
  }
}
