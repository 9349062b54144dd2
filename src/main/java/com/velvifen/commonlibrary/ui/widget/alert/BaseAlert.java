/*
 * Base DialogFragment that inflates a subclass layout and sets the dialog window's dim, size and
 * position from getters that subclasses can override. onCreate applies the style. onCreateView
 * sets the window feature and cancel rules, inflates getLayoutRes and passes the view to bindView.
 * onStart then copies dim, width, height and gravity into the window attributes. The isShow flag
 * is set by show(FragmentManager) and cleared by dismiss and onDestroy, so it tracks only shows
 * started through that method.
 */
package com.velvifen.commonlibrary.ui.widget.alert;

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
     * 弹出框背景透明度 1f为完全黑
     */
    private final static float DEFAULT_DIM = 0.5f;
    /**
     * Fragment用的TAG 子类也可以使用
     */
    protected final static String TAG = BaseAlert.class.getSimpleName();
    /**
     * Becomes true in show(FragmentManager) and stays true until dismiss or onDestroy; a show
     * through the inherited show(FragmentManager, String) leaves it false.
     */
    private boolean isShow = false;

    /**
     * 开放式的属性 子类可以修改
     * 设定样式和主题
     */
    protected int DEFAULT_1 = R.style.Theme_MP_PopupActivity;
    protected int DEFAULT_2 = R.style.BoxDialog;


    @Override
    public void dismiss() {
        super.dismiss();
        isShow = false;
    }

    /**
     * 是否可以点击外部关闭弹窗
     */
    protected boolean getCancelOutside() {
        // Feeds both setCanceledOnTouchOutside and setCancelable in onCreateView, so returning
        // false also stops the back key from closing the dialog.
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

    public boolean isShow() {
        return isShow;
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
        // setStyle has to run before DialogFragment builds its Dialog, which happens after
        // onCreate, so the style is applied here.
        setStyleAndTheme();
    }


    protected int getRequestFeature() {
        return Window.FEATURE_NO_TITLE;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the window gets its content, which DialogFragment sets
        // from the view returned here.
        getDialog().getWindow().requestFeature(getRequestFeature());
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        getDialog().setCancelable(getCancelOutside());
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShow = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        // Width follows getWidth only when it is positive or WRAP_CONTENT; MATCH_PARENT, 0 and any
        // other negative value all give MATCH_PARENT.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = getDimAmount();

        /***弹窗的宽度和高度***/
        if (getWidth() > 0 || getWidth() == ViewGroup.LayoutParams.WRAP_CONTENT)
            windowParams.width = getWidth();
        else windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Positive heights and WRAP_CONTENT pass through, MATCH_PARENT becomes AppUtils.getHeight
        // minus the status bar, and any other value such as 0 gives WRAP_CONTENT. For example,
        // 1920 from AppUtils.getHeight with a 72 px status bar gives a 1848 px window.
        if (getHeight() > 0 || getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT)
            windowParams.height = getHeight();
        else if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            //全屏就得减去StatusBar的高度
            int statusBarHeight = 0;
            int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The platform dimen is looked up by name; 0 means not found, and the status bar then
            // counts as zero height.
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
        // show only queues a fragment transaction, so the flag is already true before the dialog
        // is on screen.
        isShow = true;
    }

}
