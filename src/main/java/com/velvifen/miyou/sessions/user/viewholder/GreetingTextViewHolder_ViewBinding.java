/*
 * Assigns the content and tvStatus text views of GreetingTextViewHolder from the row's root view,
 * checking both id and class, and nulls both on unbind. Each id comes from the R class written on
 * its line, and both must resolve to TextViews in the inflated row.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bun.miitmdid.R;

public class GreetingTextViewHolder_ViewBinding implements Unbinder {
  private GreetingTextViewHolder target;

  @UiThread
  public GreetingTextViewHolder_ViewBinding(GreetingTextViewHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, com.xiaoxu.tiancheng.R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreetingTextViewHolder target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.tvStatus = null;
  }
}
