/*
 * Butter Knife binding for UserContactActivity. After the base class binds, it looks up the list,
 * the empty view and the search icon in source. unbind nulls them before delegating to the base,
 * and a second call throws IllegalStateException.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class UserContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserContactActivity target;

  public UserContactActivity_ViewBinding(UserContactActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // No class check is made here, matching the field's plain View type.
    target.llEmpty = Utils.findRequiredView(source, R.id.rl_empty, "field 'llEmpty'");
    target.ivUserSearch = Utils.findRequiredViewAsType(source, R.id.ivUserSearch, "field 'ivUserSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llEmpty = null;
    target.ivUserSearch = null;

    super.unbind();
  }
}
