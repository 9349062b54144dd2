/*
 * Binds PostDynamicActivity's fields to views in the given root and wires btn_submit to
 * onViewClicked. The base binding for the activity's shared views is set up first and torn down
 * last. Every lookup is required, so a missing id or a wrong view type makes binding fail.
 */
package com.velvifen.miyou.sessions.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaoxu.tiancheng.R;

public class PostDynamicActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PostDynamicActivity target;

    private View submitView;

    public PostDynamicActivity_ViewBinding(final PostDynamicActivity target, View source) {
        super(target, source);

        this.target = target;

        target.dynamicContent = Utils.findRequiredViewAsType(source, R.id.dynamic_content, "field 'dynamicContent'", EditText.class);
        target.dynamicImages = Utils.findRequiredViewAsType(source, R.id.dynamic_images, "field 'dynamicImages'", FlowLayout.class);
        target.itemVisible = Utils.findRequiredViewAsType(source, R.id.item_visible, "field 'itemVisible'", CommonItemView.class);
        target.itemIsTop = Utils.findRequiredViewAsType(source, R.id.item_is_top, "field 'itemIsTop'", CommonItemView.class);

        target.tvWordNumShow = Utils.findRequiredViewAsType(source, R.id.tvWordNumShow, "field 'tvWordNumShow'", TextView.class);


        // Looked up once as a plain View and kept in submitView, so unbind can still remove the
        // listener after btnSubmit has been nulled.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
        // submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PostDynamicActivity target = this.target;
        // Calling unbind twice throws here, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dynamicContent = null;
        target.dynamicImages = null;
        target.itemVisible = null;
        target.itemIsTop = null;

        target.tvWordNumShow = null;

        target.btnSubmit = null;


        // Removing the listener releases the anonymous class's reference to target.
        submitView.setOnClickListener(null);
        submitView = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
