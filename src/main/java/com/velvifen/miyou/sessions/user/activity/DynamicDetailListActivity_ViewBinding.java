/*
 * Binds four views of the dynamic detail list screen into the activity's fields and clears them
 * again on unbind. Every lookup is required, so a layout that lacks one of these ids fails when
 * the binding is constructed.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class DynamicDetailListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DynamicDetailListActivity target;

  public DynamicDetailListActivity_ViewBinding(DynamicDetailListActivity target, View source) {
    // The base class binds its own fields first, and unbind below releases them in the reverse
    // order.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.ivSendGift = Utils.findRequiredViewAsType(source, R.id.ivSendGift, "field 'ivSendGift'", ImageView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.ivChat, "field 'ivChat'", ImageView.class);
    target.llBottomOption = Utils.findRequiredViewAsType(source, R.id.llBottomOption, "field 'llBottomOption'", LinearLayout.class);
  }

  /**
   * A second unbind throws because the first call nulls target, and this class clears its fields
   * before the base class clears its own.
   */
  @Override
  public void unbind() {
    DynamicDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivSendGift = null;
    target.ivChat = null;
    target.llBottomOption = null;

    super.unbind();
  }
}
