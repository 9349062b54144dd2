/*
 * Binds the fragment's recyclerView field to the view with id recyclerView in its layout and
 * clears it on unbind. The field is null until this constructor runs and null again after unbind,
 * and a second unbind throws.
 */
package com.velvifen.miyou.sessions.pay.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xiaoxu.tiancheng.R;

public class MoneyDetailFragment_ViewBinding implements Unbinder {
    private MoneyDetailFragment target;

    public MoneyDetailFragment_ViewBinding(MoneyDetailFragment moneyDetailFragment, View view) {
        this.target = moneyDetailFragment;
        moneyDetailFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        MoneyDetailFragment moneyDetailFragment = this.target;
        if (moneyDetailFragment != null) {
            this.target = null;
            moneyDetailFragment.recyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
