package com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view.wheelview.MyWheelView;

public class ChooseAddressWheel_ViewBinding implements Unbinder {
  private ChooseAddressWheel target;

  /**
   * The buttons are kept so that unbind can detach their listeners.
   */
  private View confirmButtonView;

  private View cancelButtonView;

  public ChooseAddressWheel_ViewBinding(final ChooseAddressWheel target, View source) {
    this.target = target;

    View view;
    target.provinceWheel = c_2.e(source, R.id.province_wheel, "field 'provinceWheel'", MyWheelView.class);
    target.cityWheel = c_2.e(source, R.id.city_wheel, "field 'cityWheel'", MyWheelView.class);
    target.districtWheel = c_2.e(source, R.id.district_wheel, "field 'districtWheel'", MyWheelView.class);
    view = c_2.d(source, R.id.confirm_button, "method 'confirm'");
    confirmButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.confirm();
      }
    });
    view = c_2.d(source, R.id.cancel_button, "method 'cancel'");
    cancelButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAddressWheel target = this.target;
    // A second unbind fails here, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceWheel = null;
    target.cityWheel = null;
    target.districtWheel = null;

    // The anonymous listeners hold the target, so removing them stops the buttons from keeping it
    // reachable.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
