/*
 * Shows a caller-supplied view in a dialog styled with R.style.BottomDialog, placed at the top,
 * bottom or centre of the screen. setView must be called before the dialog is first shown, because
 * onCreate reads the view only then. Without a view, onCreate sets no content, gravity or size.
 * Position defaults to BOTTOM and full-width stretching defaults to on, unless a constructor sets
 * them.
 */
package com.netease.nim.uikit.common.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.netease.nim.uikit.R;

public class BaseBottomDialog extends Dialog {

  private LocationView locationView= LocationView.BOTTOM;
  private View view;
  private Boolean isLayoutParams=true;

  public BaseBottomDialog(Context context) {
    super(context, R.style.BottomDialog);
  }

  public BaseBottomDialog(Context context,LocationView type) {
    super(context, R.style.BottomDialog);
    this.locationView=type;
  }

  public BaseBottomDialog(Context context,LocationView type,Boolean isLayoutParams) {
    super(context, R.style.BottomDialog);
    this.locationView=type;
    this.isLayoutParams=isLayoutParams;
  }

  public void setView(View view) {
    this.view = view;
  }

  @Override
  @SuppressLint("RtlHardcoded")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no view set, the window keeps the theme's gravity and size, since none of the steps
    // below run.
    if(view!=null){
      setContentView(view);
      Window window = this.getWindow();
      // The switch covers every LocationView value, so the default branch is never reached.
      switch (locationView){
        case TOP:
          window.setGravity(Gravity.TOP);
          break;
        case BOTTOM:
          window.setGravity(Gravity.BOTTOM);
          break;
        case CENTER:
          window.setGravity(Gravity.CENTER);
          break;
        default:
          break;
      }
      // When false, the width and height set by the theme are left untouched.
      if(isLayoutParams){
        // 宽度铺满屏幕，高度自适应内容
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
      }
    }
  }

  public enum LocationView{
    CENTER,TOP,BOTTOM
  }
}
