/*
 * Binds PublishSettingActivity's recyclerView and tvSubmit from the given root after the base
 * binding, and clears them on unbind before the base binding's own teardown. Each view is required
 * and must match its declared type.
 */
package com.velvifen.miyou.sessions.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.xiaoxu.tiancheng.R;

public class PublishSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PublishSettingActivity target;

    public PublishSettingActivity_ViewBinding(PublishSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        PublishSettingActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvSubmit = null;


        // Runs after this class's fields are cleared, so the base fields are released last.
        super.unbind();
    }
}
