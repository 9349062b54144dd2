/*
 * Butter Knife binding for UserBlackListActivity. The constructor fills the list field and the
 * empty-view field from source; the empty view is the rl_empty RelativeLayout, stored in llEmpty.
 * unbind nulls both fields before the base class releases its own bindings, and it throws
 * IllegalStateException if called twice.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class UserBlackListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBlackListActivity target;

  public UserBlackListActivity_ViewBinding(UserBlackListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserBlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llEmpty = null;

    super.unbind();
  }
}
