/*
 * Adds nothing to BaseQuickAdapter except a shared base type. Both constructors pass the item
 * layout, and optionally the starting data, straight to it.
 */
package com.velvifen.commonlibrary.base.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's single-layout list adapters.
 */
public abstract class CommonBaseQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public CommonBaseQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public CommonBaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
