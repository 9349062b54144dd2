/*
 * Connects GalleryGeneralActivity's annotated fields to views in the inflated layout and routes
 * back-button taps to onViewClicked. The constructor looks up each required id and casts it to the
 * field's type, failing with an exception that names the field if the id is missing. unbind
 * reverses this and may run only once.
 */
package com.velvifen.miyou.sessions.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.commonlibrary.ui.widget.HackyViewPager;
import com.xiaoxu.tiancheng.R;

public class GalleryGeneralActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GalleryGeneralActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's field has been
   * cleared.
   */
  private View btnBackView;

  public GalleryGeneralActivity_ViewBinding(final GalleryGeneralActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_gallery, "field 'viewPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps requests finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.galleryBar = Utils.findRequiredViewAsType(source, R.id.gallery_bar, "field 'galleryBar'", RelativeLayout.class);
    target.tvGalleryCount = Utils.findRequiredViewAsType(source, R.id.tv_gallery_count, "field 'tvGalleryCount'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryGeneralActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnBack = null;
    target.galleryBar = null;
    target.tvGalleryCount = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}
