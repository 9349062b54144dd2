/*
 * Binds ExchangeMallActivity's six view fields to views in the inflated layout by id, and unbind
 * clears them again. The parent binding is built first and released last, around the fields
 * declared here.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExchangeMallActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExchangeMallActivity target;

  public ExchangeMallActivity_ViewBinding(ExchangeMallActivity target, View source) {
    // The base class binds its own fields before this class sets the activity's fields.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.llBackPack = Utils.findRequiredViewAsType(source, R.id.llBackPack, "field 'llBackPack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeMallActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_center_title = null;
    target.ivBack = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.tvGoldNum = null;
    target.llBackPack = null;

    // The parent's bindings are released only after this class's fields are nulled.
    super.unbind();
  }
}
