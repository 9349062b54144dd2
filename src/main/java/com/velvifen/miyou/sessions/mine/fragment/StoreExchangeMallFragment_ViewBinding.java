/*
 * Connects StoreExchangeMallFragment's two view fields to views in the inflated layout by id, and
 * clears them again. The constructor fills rvStore and llEmpty and fails when a view is missing or
 * has the wrong type; unbind sets both back to null.
 */
package com.velvifen.miyou.sessions.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class StoreExchangeMallFragment_ViewBinding implements Unbinder {
    private StoreExchangeMallFragment target;

    public StoreExchangeMallFragment_ViewBinding(StoreExchangeMallFragment target, View source) {
        this.target = target;

        target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", EasyRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StoreExchangeMallFragment target = this.target;
        // Because target is set to null on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStore = null;
        target.llEmpty = null;
    }
}
