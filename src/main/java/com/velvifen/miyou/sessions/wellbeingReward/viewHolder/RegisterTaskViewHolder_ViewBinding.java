/*
 * Connects a RegisterTaskViewHolder's six view fields to the views in its row, and releases them
 * again. The constructor looks up each view by id and type. unbind nulls the fields and drops the
 * holder reference, so it can run only once.
 */
package com.velvifen.miyou.sessions.wellbeingReward.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiaoxu.tiancheng.R;

public class RegisterTaskViewHolder_ViewBinding implements Unbinder {
    private RegisterTaskViewHolder target;

    public RegisterTaskViewHolder_ViewBinding(RegisterTaskViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted string
        // names the field in that error message.
        target.ivTaskLogo = Utils.findRequiredViewAsType(source, R.id.ivTaskLogo, "field 'ivTaskLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivGiftLogo = Utils.findRequiredViewAsType(source, R.id.ivGiftLogo, "field 'ivGiftLogo'", ImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
        target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tvGiftNum, "field 'tvGiftNum'", TextView.class);
        target.btnTask = Utils.findRequiredViewAsType(source, R.id.btnTask, "field 'btnTask'", Button.class);
    }

    @Override
    public void unbind() {
        RegisterTaskViewHolder target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTaskLogo = null;
        target.tvTitle = null;
        target.ivGiftLogo = null;
        target.tvGiftName = null;
        target.tvGiftNum = null;
        target.btnTask = null;
    }
}
