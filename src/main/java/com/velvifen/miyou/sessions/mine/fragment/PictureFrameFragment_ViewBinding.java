/*
 * Butter Knife binding for PictureFrameFragment. The constructor looks up the grid and the empty
 * view in the inflated root and assigns them to the fragment's fields, and unbind clears them
 * again.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

/**
 * Connects the headwear grid and empty view to views in the inflated layout.
 */
public class PictureFrameFragment_ViewBinding implements Unbinder {
  private PictureFrameFragment target;

  public PictureFrameFragment_ViewBinding(PictureFrameFragment target, View source) {
    this.target = target;

    // Fails at once if R.id.rvStore is missing or is not an EasyRecyclerView.
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", EasyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PictureFrameFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStore = null;
    target.llEmpty = null;
  }
}
