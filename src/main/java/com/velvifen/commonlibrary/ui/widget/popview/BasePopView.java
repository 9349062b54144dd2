/*
 * Shows a custom popup as a drop-down under an anchor view, with the screen behind dimmed to alpha
 * 0.5. The constructor inflates the subclass layout from getLayoutRes, puts it in a shared builder
 * and then calls bindView on it. Each show builds a new window from that builder and keeps it for
 * dismiss and getPopupWindow. Builder settings, including the dismiss listener, are read at that
 * point, so they must be made before show.
 */
package com.velvifen.commonlibrary.ui.widget.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.example.zhouwei.library.CustomPopWindow;

public abstract class BasePopView {

    protected CustomPopWindow.PopupWindowBuilder builder;

    protected CustomPopWindow mCustomPopWindow = null;

    protected Context context;
    protected View dropDownView;
    View rootView;

    public BasePopView(Context context, View dropDownView) {
        this.context = context;
        this.dropDownView = dropDownView;

        rootView = LayoutInflater.from(context)
                .inflate(getLayoutRes(), null);

        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(context);
        builder.setView(rootView);
        builder.enableBackgroundDark(true);
        builder.setBgDarkAlpha(0.5f);

        this.builder = builder;

        // This runs inside the base constructor, so a subclass's own field initializers have not
        // run yet when bindView sees the view.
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
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    /**
     * Needs show to have run first, since mCustomPopWindow is only assigned there and starts null.
     */
    public PopupWindow getPopupWindow() {
        return mCustomPopWindow.getPopupWindow();
    }

    /**
     * 获取 弹窗构建器
     */
    public CustomPopWindow.PopupWindowBuilder getWindowBuilder() {
        return builder;
    }


    /**
     * 消失事件
     */
    public void setDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        builder.setOnDissmissListener(onDismissListener);
    }


    public void show() {

        CustomPopWindow popWindow = getWindowBuilder()
                .create();

        // The window is anchored below dropDownView, which was fixed in the constructor.
        popWindow.showAsDropDown(dropDownView);

        mCustomPopWindow = popWindow;

    }


    public interface Action<T> {
        void onAction(T code);
    }
}
