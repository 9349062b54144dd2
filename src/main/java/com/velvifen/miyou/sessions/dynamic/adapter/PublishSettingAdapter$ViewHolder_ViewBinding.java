/*
 * Fills the three view fields of a settings-row holder from its item view by id, and unbind later
 * clears them. The checkbox id comes from com.sdk.cp.R, while both text views use
 * com.xiaoxu.tiancheng.R.
 */
package com.velvifen.miyou.sessions.dynamic.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sdk.cp.R;

public class PublishSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishSettingAdapter.ViewHolder target;

  public PublishSettingAdapter$ViewHolder_ViewBinding(PublishSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is missing or the view has the wrong
    // type.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishSettingAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
