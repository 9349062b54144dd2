/*
 * Binds StoreGiftFragment's rvStore and llEmpty to views of the inflated layout by id and can
 * clear them again. Binding fails when either view is missing or has another type; unbind nulls
 * both fields.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class StoreGiftFragment_ViewBinding implements Unbinder {
    private StoreGiftFragment target;

    public StoreGiftFragment_ViewBinding(StoreGiftFragment target, View source) {
        this.target = target;

        target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", EasyRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StoreGiftFragment target = this.target;
        // target is cleared on the first unbind, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStore = null;
        target.llEmpty = null;
    }
}
