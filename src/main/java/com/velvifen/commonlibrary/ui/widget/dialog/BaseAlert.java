/*
 * Base DialogFragment that inflates a subclass layout and sets the dialog window's dim, size and
 * gravity from getters that subclasses can override. onCreate applies the theme, onCreateView sets
 * the feature and cancel rules and passes the inflated view to bindView, and onStart writes the
 * window attributes. Every show goes under the tag returned by getFragmentTag.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.AppUtils;

/**
 * <p>描述：自己定义的各种弹框的最基类
 * <p> 支持自定义弹出框高度，宽度，位置
 */
abstract public class BaseAlert extends DialogFragment {

    /**
     * 弹出框背景透明度
     */
    private final static float DEFAULT_DIM = 0.5f;

    /**
     * Private, so subclasses change the tag only by overriding getFragmentTag.
     */
    private final static String TAG = "base_dialog";


    /**
     * 开放式的属性 子类可以修改
     * 设定样式和主题
     */
    protected int DEFAULT_1 = R.style.Theme_MP_PopupActivity;
    protected int DEFAULT_2 = R.style.CustomUIStyle_SimpleCustomDialog;

    /**
     * 是否可以点击外部关闭弹窗
     */
    protected boolean getCancelOutside() {
        // Drives both setCanceledOnTouchOutside and setCancelable, so false also blocks closing
        // with the back key.
        return true;
    }

    /**
     * 绑定View及监听器
     */
    public abstract void bindView(View view);


    /**
     * 获取布局文件id
     */
    @LayoutRes
    public abstract int getLayoutRes();

    protected String getFragmentTag() {
        return TAG;
    }


    /**
     * 弹出框背景颜色透明度的数值
     */
    protected float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * 弹出框宽度
     */
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 弹出框高度
     */
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 弹出画显示的位置,默认在中间
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 样式
     */
    @Override
    @SuppressLint("PrivateResource")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before DialogFragment creates its Dialog, which comes after
        // onCreate.
        setStyleAndTheme();
    }


    protected int getRequestFeature() {
        return Window.FEATURE_NO_TITLE;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The feature request must come before the window receives content, which DialogFragment
        // adds from the returned view.
        getDialog().getWindow().requestFeature(getRequestFeature());
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        getDialog().setCancelable(getCancelOutside());
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        // Width is used as given only when positive or WRAP_CONTENT; every other value becomes
        // MATCH_PARENT.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = getDimAmount();

        /***弹窗的宽度和高度***/
        if (getWidth() > 0 || getWidth() == ViewGroup.LayoutParams.WRAP_CONTENT)
            windowParams.width = getWidth();
        else windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // MATCH_PARENT height is turned into a pixel height: for example, 1920 from
        // AppUtils.getHeight minus a 72 px status bar gives 1848. Positive values and WRAP_CONTENT
        // pass through, and anything else becomes WRAP_CONTENT.
        if (getHeight() > 0 || getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT)
            windowParams.height = getHeight();
        else if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            //全屏就得减去StatusBar的高度
            int statusBarHeight = 0;
            int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            // A resource id of 0 means the dimen was not found, so no status bar height is
            // subtracted.
            if (resourceId > 0) {
                statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
            }
            windowParams.height = AppUtils.getHeight(getContext()) - statusBarHeight;

        } else windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        /***弹窗的位置***/
        windowParams.gravity = getGravity();

        window.setAttributes(windowParams);
    }


    /**
     * 设置样式与主题
     */
    protected void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_1);
    }

    public void show(FragmentManager fm) {
        show(fm, getFragmentTag());
    }


}
