/*
 * Binds the activity's tab indicator and view pager. The constructor runs the base binding, then
 * looks up both views in the source view and stores them on the target activity. unbind clears
 * them again, and a second call throws because the stored target is nulled on the first.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RankActivity target;

  public RankActivity_ViewBinding(RankActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a MagicIndicator; the
    // quoted text names the field in that error.
    target.magicIndicator=Utils.findRequiredViewAsType(source,R.id.magic_indicator,"field 'magicIndicator'",MagicIndicator.class);

    target.mViewPager = Utils.findRequiredViewAsType(source,R.id.view_pager,"field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat unbind hits the check above.
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    super.unbind();
  }
}
