/*
 * Binds HomeMsgFragment's view fields to views found under a root view, and later clears them. The
 * constructor looks up each view by id and checks its type, and unbind sets the same fields back
 * to null. unbind may run only once: a second call finds the target already cleared and throws.
 */
package com.velvifen.miyou.modules.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeMsgFragment_ViewBinding implements Unbinder {

  private HomeMsgFragment target;

  public HomeMsgFragment_ViewBinding(HomeMsgFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here with a
    // message naming the field.
    target.magicIndicatorLL = Utils.findRequiredViewAsType(source, R.id.magicIndicatorLL, "field 'magicIndicatorLL'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.llIsOnline = Utils.findRequiredViewAsType(source, R.id.ll_is_online, "field 'llIsOnline'", LinearLayout.class);
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call hit the check above.
    this.target = null;

    target.magicIndicatorLL = null;
    target.magicIndicator = null;
    target.ivSetting = null;
    target.mViewPager = null;
    target.llIsOnline = null;
    target.ivOnline = null;
    target.tvOnlineStatus = null;
  }
}
