/*
 * Binds SelectGiveUserActivity's annotated view fields after the base binding has run, and
 * releases them on unbind. Each lookup fails at once if the id is missing from the layout or the
 * view has a different type. unbind nulls this class's fields and then hands over to the base
 * unbind, reversing the order used by the constructor.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.duma.ld.mylibrary.SwitchView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class SelectGiveUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which uses it to detect a second call.
   */
  private SelectGiveUserActivity target;

  public SelectGiveUserActivity_ViewBinding(SelectGiveUserActivity target, View source) {
    // The base fields are bound first, so base setup is complete before this class's lookups run.
    super(target, source);

    this.target = target;

    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", EasyRecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AppCompatEditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectGiveUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightText = null;
    target.recyclerView = null;
    target.edtSearch = null;
    target.btnSearch = null;
    target.switchView = null;
    target.llEmpty = null;

    // Calls super last, the reverse of the constructor's order.
    super.unbind();
  }
}
