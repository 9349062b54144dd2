/*
 * Connects StoreActivity's six view fields to views found by id under source.
 * Utils.findRequiredViewAsType throws, naming the field, when an id is missing or the view has
 * another type. super runs first in the constructor and super.unbind() runs last, around this
 * class's own fields. The target is kept so that unbind can clear the fields once; a second call
 * finds target null and throws IllegalStateException.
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

public class StoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreActivity target;

  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.llBackPack = Utils.findRequiredViewAsType(source, R.id.llBackPack, "field 'llBackPack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.toolbar_center_title = null;
    target.ivBack = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.tvGoldNum = null;
    target.llBackPack = null;

    super.unbind();
  }
}
