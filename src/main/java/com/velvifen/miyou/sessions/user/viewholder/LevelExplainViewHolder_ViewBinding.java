/*
 * Binds the two text views of a LevelExplainViewHolder from its item view and later clears them.
 * The constructor looks each view up by id and required type, and unbind nulls both fields once; a
 * second unbind call throws because target is already null.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class LevelExplainViewHolder_ViewBinding implements Unbinder {
  private LevelExplainViewHolder target;

  public LevelExplainViewHolder_ViewBinding(LevelExplainViewHolder target, View source) {
    this.target = target;

    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
    target.tvLevelExplain = Utils.findRequiredViewAsType(source, R.id.tvLevelExplain, "field 'tvLevelExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    LevelExplainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserLevel = null;
    target.tvLevelExplain = null;
  }
}
