/*
 * Assigns DialogSignIn's recycler view, close text and sign image from the inflated layout when
 * ButterKnife.bind builds this class. unbind nulls all three and throws if repeated.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class DialogSignIn_ViewBinding implements Unbinder {
    private DialogSignIn target;

    public DialogSignIn_ViewBinding(DialogSignIn target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        // tvSign is named like a text view but must be an ImageView in the layout, matching its
        // field type; a TextView there makes the lookup throw.
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", ImageView.class);
    }

    @Override
    public void unbind() {
        DialogSignIn target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.tvClose = null;
        target.tvSign = null;
    }
}
