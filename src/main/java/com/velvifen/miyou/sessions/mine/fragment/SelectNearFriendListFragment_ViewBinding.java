/*
 * Butter Knife binding for the close-friend list. The constructor assigns the list and the empty
 * view from the inflated root to the fragment's fields, and unbind sets them back to null.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

/**
 * Connects the close-friend list and empty view to views in the inflated layout.
 */
public class SelectNearFriendListFragment_ViewBinding implements Unbinder {
  private SelectNearFriendListFragment target;

  public SelectNearFriendListFragment_ViewBinding(SelectNearFriendListFragment target, View source) {
    this.target = target;

    // Fails at once if R.id.recyclerView is missing or is not an EasyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectNearFriendListFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llEmpty = null;
  }
}
