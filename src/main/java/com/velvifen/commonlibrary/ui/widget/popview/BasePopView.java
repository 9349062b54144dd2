package com.velvifen.commonlibrary.ui.widget.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import c.j.a.a.a_2;

public abstract class BasePopView {

    protected a_2.c_2 builder;

    protected a_2 mCustomPopWindow = null;

    protected Context context;
    protected View dropDownView;
    View rootView;

    public BasePopView(Context context, View dropDownView) {
        this.context = context;
        this.dropDownView = dropDownView;

        // Inflated with no parent, so the root element's layout_ attributes are not applied.
        rootView = LayoutInflater.from(context)
                .inflate(getLayoutRes(), null);

        a_2.c_2 builder = new a_2.c_2(context);
        builder.i(rootView);
        builder.b(true);
        builder.d(0.5f);

        this.builder = builder;

        // Runs from the superclass constructor, before subclass field initializers and constructor
        // body, so bindView must not rely on subclass fields.
        bindView(rootView);

    }

    /**
     * 绑定View
     */
    protected abstract void bindView(View view);

    /**
     * 获取弹窗布局文件
     */
    protected abstract int getLayoutRes();


    /**
     * 消失
     */
    public void dismiss() {
        // Stays null until show() has run at least once.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.r();
        }
    }

    public PopupWindow getPopupWindow() {
        // Only valid after show(); before that mCustomPopWindow is null.
        return mCustomPopWindow.s();
    }

    /**
     * 获取 弹窗构建器
     */
    public a_2.c_2 getWindowBuilder() {
        return builder;
    }


    /**
     * 消失事件
     */
    public void setDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        // Set on the builder, so it only affects windows built by later show() calls.
        builder.f(onDismissListener);
    }


    public void show() {

        // Every call builds a new window from the shared builder; only the latest is kept, so
        // dismiss() reaches only that one.
        a_2 popWindow = getWindowBuilder()
                .a();

        popWindow.t(dropDownView);

        mCustomPopWindow = popWindow;

    }


    public interface Action<T> {
        void onAction(T code);
    }
}
