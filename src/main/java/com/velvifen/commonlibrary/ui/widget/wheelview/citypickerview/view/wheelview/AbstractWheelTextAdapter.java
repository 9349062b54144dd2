package com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view.wheelview;

import android.content.Context;

/**
 * The items of a MyWheelView: how many there are and the text shown for each.
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);
}
