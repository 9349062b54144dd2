/*
 * Binds only the recycler view into RankSubFragment and nulls it on unbind; the header's views are
 * looked up by the fragment itself. Calling unbind twice throws.
 */
package com.velvifen.miyou.sessions.home.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class RankSubFragment_ViewBinding implements Unbinder {
  private RankSubFragment target;

  public RankSubFragment_ViewBinding(RankSubFragment target, View source) {
    this.target = target;

    target.recyclerView= Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'",EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    RankSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call fails at the check above.
    this.target = null;
    target.recyclerView=null;
  }
}
