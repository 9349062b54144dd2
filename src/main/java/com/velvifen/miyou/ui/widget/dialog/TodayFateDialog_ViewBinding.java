/*
 * Binds TodayFateDialog's five view fields from its layout and nulls them on unbind: the grid, the
 * change and greeting buttons, the tip text and the close icon. The grid field easyRecyclerView is
 * looked up under the id rv, so its field name and id differ. All lookups are required, and unbind
 * throws if it is called again.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class TodayFateDialog_ViewBinding implements Unbinder {
  private TodayFateDialog target;

  public TodayFateDialog_ViewBinding(TodayFateDialog target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'easyRecyclerView'", RecyclerView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.tvGreeting = Utils.findRequiredViewAsType(source, R.id.tvGreeting, "field 'tvGreeting'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TodayFateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
    target.tvChange = null;
    target.tvGreeting = null;
    target.tvTips = null;
    target.ivClose = null;
  }
}
