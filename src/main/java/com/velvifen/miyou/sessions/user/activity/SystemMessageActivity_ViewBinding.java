/*
 * Butter Knife binding for SystemMessageActivity. After the base class binds, the constructor
 * finds the toolbar, the list and the empty view in source and stores them in the activity's
 * fields. unbind clears those fields and then delegates to the base. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class SystemMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemMessageActivity target;

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view is not of the given class.
    target.llAppToolbar = Utils.findRequiredViewAsType(source, R.id.ll_app_toolbar, "field 'llAppToolbar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAppToolbar = null;
    target.recyclerView = null;
    target.rlEmpty = null;

    super.unbind();
  }
}
