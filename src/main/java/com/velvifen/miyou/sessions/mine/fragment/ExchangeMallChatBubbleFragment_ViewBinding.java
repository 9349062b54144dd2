/*
 * Binds the fragment's views to its fields. The constructor looks up rvStore and rl_empty in the
 * given root and fails if either is missing or of another type. unbind clears both fields and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class ExchangeMallChatBubbleFragment_ViewBinding implements Unbinder {
  private ExchangeMallChatBubbleFragment target;

  public ExchangeMallChatBubbleFragment_ViewBinding(ExchangeMallChatBubbleFragment target,
      View source) {
    this.target = target;

    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", EasyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeMallChatBubbleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStore = null;
    target.llEmpty = null;
  }
}
