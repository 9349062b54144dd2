/*
 * Looks up RankFragment's indicator and view pager in the fragment's view, stores them on it, and
 * nulls both on unbind. Unlike the activity bindings it has no base binding to chain to, and a
 * second unbind throws.
 */
package com.velvifen.miyou.sessions.home.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    target.magicIndicator3 = Utils.findRequiredViewAsType(source,R.id.magic_indicator3,"field 'magicIndicator3'",MagicIndicator.class);

    target.mViewPager = Utils.findRequiredViewAsType(source,R.id.view_pager,"field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call fails at the check above.
    this.target = null;
    target.magicIndicator3 = null;
    target.mViewPager = null;
  }
}
