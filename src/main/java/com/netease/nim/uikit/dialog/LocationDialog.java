/*
 * A BaseDialog subclass that asks the user to turn on location services. It supplies the layout,
 * icon, title and button text to the base class through overridden hooks. initChildren hides the
 * large top image and loads the icon into the small one. setTvDesc depends on tvDesc, which
 * initChildren binds, so it must run after initChildren.
 */
package com.netease.nim.uikit.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.ui.widget.dialog.BaseDialog;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.netease.nim.uikit.R;

public class LocationDialog extends BaseDialog {

  private TextView tvDesc;

  @Override
  protected int setLayoutId() {
    return R.layout.dialog_location;
  }

  public LocationDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  protected LocationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override
  protected void initChildren() {
    tvDesc = childView.findViewById(R.id.tvDesc);
    getIvTopPic().setVisibility(View.GONE);
    getIvTopSmall().setVisibility(View.VISIBLE);
    // The image comes from getTopPicId, so changing that override changes this icon too.
    ImageLoader.loadImage(BaseApp.getInstance(), getTopPicId(), getIvTopSmall());
  }

  public void setTvDesc() {
    String bStr = "开启手机定位服务可以结识到附近的蜜友哦!";
    // The eight hex digits are read as ARGB, so the leading ff makes the colour fully opaque.
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fff9233b"));
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bStr);
    // The 20-character text is coloured from index 10 up to, but not including, 19, which is the
    // part from 结识 up to 哦. If the sentence is edited, these indexes must move with it, and an end
    // index past the text length makes setSpan throw.
    spannableStringBuilder.setSpan(colorSpan, 10, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvDesc.setText(spannableStringBuilder);
  }

  @Override
  protected int getTopPicId() {
    return R.drawable.index_tc_dingwei_icon;
  }

  @Override
  protected String getTitle() {
    return "开启定位服务";
  }

  @Override
  protected String getGoContent() {
    return "立即开启";
  }

}
