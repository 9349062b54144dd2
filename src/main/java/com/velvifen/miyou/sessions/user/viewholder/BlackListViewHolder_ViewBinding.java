/*
 * Looks up the title text view of a BlackListViewHolder row when the holder binds, and releases it
 * on unbind. The lookup throws if the row has no tvTitle or that view is not a TextView.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class BlackListViewHolder_ViewBinding implements Unbinder {
  private BlackListViewHolder target;

  @UiThread
  public BlackListViewHolder_ViewBinding(BlackListViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListViewHolder target = this.target;
    // Unbinding twice throws, so the binding is released exactly once. Clearing the holder's field
    // lets the row view be collected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
