/*
 * Looks up the five views SafeAccountActivity uses by id and assigns them to its fields, then sets
 * them back to null in unbind. No listeners are attached here, because the activity sets its own
 * in initListener.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class SafeAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SafeAccountActivity target;

  public SafeAccountActivity_ViewBinding(SafeAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has a different
    // type.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'llRoot'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.itemModifyPassword = Utils.findRequiredViewAsType(source, R.id.rlFixPwd, "field 'itemModifyPassword'", RelativeLayout.class);
    target.rlCancelAccount = Utils.findRequiredViewAsType(source, R.id.rlCancelAccount, "field 'rlCancelAccount'", RelativeLayout.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
  }

  @Override
  public void unbind() {
    SafeAccountActivity target = this.target;
    // Throws if unbind has already run, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvPhone = null;
    target.itemModifyPassword = null;
    target.rlCancelAccount = null;
    target.tvModify = null;

    super.unbind();
  }
}
