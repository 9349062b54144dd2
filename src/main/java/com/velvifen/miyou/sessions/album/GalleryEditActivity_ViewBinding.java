/*
 * Connects GalleryEditActivity's annotated fields to the inflated layout. It routes taps on both
 * the back and delete buttons to the same onViewClicked, which tells them apart by view id. The
 * constructor looks up and casts each required id, throwing an exception that names the field if
 * one is missing. unbind clears the fields and listeners exactly once.
 */
package com.velvifen.miyou.sessions.album;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.commonlibrary.ui.widget.HackyViewPager;
import com.xiaoxu.tiancheng.R;

public class GalleryEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GalleryEditActivity target;

  /**
   * The button views are held so unbind can remove their click listeners after the activity fields
   * are nulled.
   */
  private View btnBackView;

  private View btnDelView;

  public GalleryEditActivity_ViewBinding(final GalleryEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Passes the tapped view through so onViewClicked can switch on its id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    target.tvGalleryCount = Utils.findRequiredViewAsType(source, R.id.tv_gallery_count, "field 'tvGalleryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    btnDelView = view;
    // Same wiring as the back button, so one handler serves both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GalleryEditActivity target = this.target;
    // Throws on a second call instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.viewPager = null;
    target.tvGalleryCount = null;
    target.btnDel = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;

    super.unbind();
  }
}
