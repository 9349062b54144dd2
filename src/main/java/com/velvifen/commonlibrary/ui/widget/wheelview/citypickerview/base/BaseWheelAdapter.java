/*
 * Holds a list of items for a wheel text adapter; subclasses turn the item at an index into
 * display text, and the wheel's item count is the list size.
 */
package com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.base;

import android.content.Context;

import com.velvifen.commonlibrary.ui.widget.wheelview.citypickerview.view.wheelview.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 基础 Adapter.
 */
public abstract class BaseWheelAdapter<T> extends AbstractWheelTextAdapter {
    public static final int DEFAULT_LENGTH = -1;
    protected List<T> mList = null;

    public BaseWheelAdapter(Context context, List<T> list) {
        this(context, list, DEFAULT_LENGTH);
    }

    public BaseWheelAdapter(Context context, List<T> list, int length) {
        super(context);
        this.mList = list;
    }

    /**
     * Bounds-checked lookup: with three items, indices 0 to 2 return an item while -1 or 3 return
     * null; the list must not be null.
     */
    public T getItemData(int index) {
        if (index >= 0 && index < mList.size()) {
            return mList.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }
}
