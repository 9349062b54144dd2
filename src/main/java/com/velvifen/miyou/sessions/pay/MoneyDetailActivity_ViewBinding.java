/*
 * Binds the indicator strip and view pager of MoneyDetailActivity from a root view, and clears
 * them in unbind. The lookups throw if either id is missing or has the wrong type. A second unbind
 * throws because the target has already been nulled, and the base binding is released last.
 */
package com.velvifen.miyou.sessions.pay;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MoneyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoneyDetailActivity target;

  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MoneyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
