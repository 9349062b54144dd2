/*
 * Connects StoreChatBubbleFragment's grid and empty-placeholder fields to views in the inflated
 * layout, and sets both back to null on unbind.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class StoreChatBubbleFragment_ViewBinding implements Unbinder {
  private StoreChatBubbleFragment target;

  public StoreChatBubbleFragment_ViewBinding(StoreChatBubbleFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no view with this id, or the view is not an
    // EasyRecyclerView.
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", EasyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreChatBubbleFragment target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStore = null;
    target.llEmpty = null;
  }
}
