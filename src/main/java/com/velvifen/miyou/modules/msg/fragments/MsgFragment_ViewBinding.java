/*
 * Assigns MsgFragment's notification-banner root, close icon and action text from the root view by
 * id and type. unbind nulls the three fields again and throws if called a second time.
 */
package com.velvifen.miyou.modules.msg.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class MsgFragment_ViewBinding implements Unbinder {

  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the field, if the id is missing or the view has
    // another class.
    target.mNotifyRlRoot = Utils.findRequiredViewAsType(source, R.id.notify_rl_root, "field 'mNotifyRlRoot'", RelativeLayout.class);
    target.mNotifyPermClose = Utils.findRequiredViewAsType(source, R.id.notify_perm_close, "field 'mNotifyPermClose'", ImageView.class);
    target.mNotifyPermAction = Utils.findRequiredViewAsType(source, R.id.notify_perm_action, "field 'mNotifyPermAction'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotifyRlRoot = null;
    target.mNotifyPermClose = null;
    target.mNotifyPermAction = null;
  }
}
