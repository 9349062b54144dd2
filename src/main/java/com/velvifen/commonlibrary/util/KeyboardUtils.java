/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from a view's
 * context. Each method does nothing when that service is unavailable.
 */
package com.velvifen.commonlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * 显示键盘
     * @param editText 需要获取焦点的EditText
     */
    public static void showKeyboard(View editText){
        //获取InputMethodManager 系统服务
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            //使获取焦点
            editText.requestFocus();
            //调用显示键盘
            inputMethodManager.showSoftInput(editText,0);
        }
    }

    /**
     * 隐藏键盘
     * @param coreView 获取token需要的view
     */
    public static void hideKeyboard(View coreView,Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) coreView.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(coreView.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            // Setting SOFT_INPUT_STATE_ALWAYS_HIDDEN on the activity's window keeps the keyboard
            // hidden when the window next gains focus.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * 显示键盘，如果已经显示就隐藏
     */
    public static void toggleSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // With zero show and hide flags, the keyboard is shown if hidden and hidden if shown.
            // The view is used only to reach the service.
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }

}
