/*
 * Binds the single image view of a UserInfoImageViewHolder by id, requiring it to be a
 * NiceImageView, and nulls it on unbind. A second call to unbind throws because the target has
 * already been cleared.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.xiaoxu.tiancheng.R;

public class UserInfoImageViewHolder_ViewBinding implements Unbinder {
  private UserInfoImageViewHolder target;

  public UserInfoImageViewHolder_ViewBinding(UserInfoImageViewHolder target, View source) {
    this.target = target;

    target.ivImageShow = Utils.findRequiredViewAsType(source, R.id.ivImageShow, "field 'ivImageShow'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    UserInfoImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageShow = null;
  }
}
