/*
 * Connects the five views of a SystemMsgViewHolder to the fields that setData writes to, and
 * releases them on unbind. Each lookup is required, so a missing id in the inflated layout fails
 * at construction rather than later in setData.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class SystemMsgViewHolder_ViewBinding implements Unbinder {
  private SystemMsgViewHolder target;

  public SystemMsgViewHolder_ViewBinding(SystemMsgViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTimeLine = Utils.findRequiredViewAsType(source, R.id.tvTimeLine, "field 'tvTimeLine'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // view_line is looked up as a plain View because only its visibility is ever changed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    SystemMsgViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTimeLine = null;
    target.tvContent = null;
    target.tvTip = null;
    target.view_line = null;
  }
}
