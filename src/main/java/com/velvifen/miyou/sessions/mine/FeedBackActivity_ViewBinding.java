/*
 * Binds FeedBackActivity's three view fields and its submit button, on top of the views that
 * BaseActivity_ViewBinding binds through the super call. The button's click is routed to
 * onViewClicked. unbind removes that listener and nulls the fields, then lets the base class clear
 * its own bindings.
 */
package com.velvifen.miyou.sessions.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedBackActivity target;
    /**
     * Kept only so unbind can detach the click listener from the button.
     */
    private View submitView;

    public FeedBackActivity_ViewBinding(final FeedBackActivity feedBackActivity, View view) {
        super(feedBackActivity, view);
        this.target = feedBackActivity;
        feedBackActivity.edtContent = Utils.findRequiredViewAsType(view, R.id.edtContent, "field 'edtContent'", EditText.class);
        feedBackActivity.fl_images = Utils.findRequiredViewAsType(view, R.id.fl_images, "field 'fl_images'", FlowLayout.class);
        feedBackActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View submitButton = Utils.findRequiredView(view, R.id.btn_submit, "method 'onViewClicked'");
        this.submitView = submitButton;
        // A debouncing listener, so a quick double tap does not run onViewClicked twice in a row.
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                feedBackActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity feedBackActivity = this.target;
        if (feedBackActivity != null) {
            this.target = null;
            feedBackActivity.edtContent = null;
            feedBackActivity.fl_images = null;
            feedBackActivity.recyclerView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            // The base bindings are cleared last, after this class has released its own.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
