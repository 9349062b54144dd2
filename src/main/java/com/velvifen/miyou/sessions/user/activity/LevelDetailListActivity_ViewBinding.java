/*
 * Binds the back button, title and level list of the level table screen into the activity's fields
 * by id, and clears them on unbind after the base binding's own views.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

/**
 * The base binding handles the parent class's views; this one adds the three views specific to the
 * level table.
 */
public class LevelDetailListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LevelDetailListActivity target;

  public LevelDetailListActivity_ViewBinding(LevelDetailListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.backImage = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backImage'", ImageView.class);
    target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tvLevelTitle, "field 'tvLevelTitle'", TextView.class);
    target.rvLevelExplain = Utils.findRequiredViewAsType(source, R.id.rvLevelExplain, "field 'rvLevelExplain'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LevelDetailListActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so a repeated call fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.tvLevelTitle = null;
    target.rvLevelExplain = null;

    super.unbind();
  }
}
