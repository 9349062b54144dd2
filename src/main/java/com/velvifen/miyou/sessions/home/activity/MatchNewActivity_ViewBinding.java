/*
 * Binds the activity's view fields to their layout views and later clears them. The constructor
 * looks up each id in the source view, requiring the view to exist and to have the field's type.
 * unbind nulls the same fields before releasing the base binding. The activity's null checks on
 * tvMatchTime rely on unbind clearing that field.
 */
package com.velvifen.miyou.sessions.home.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.velvifen.commonlibrary.base.mvp.BaseActivity_ViewBinding;
import com.velvifen.miyou.ui.widget.verificationCodeView.WaveView;
import com.xiaoxu.tiancheng.R;

public class MatchNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    private MatchNewActivity target;

    public MatchNewActivity_ViewBinding(MatchNewActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws, naming the quoted field, when the id is missing or its view has
        // another type.
        target.ivClosedBtn = Utils.findRequiredViewAsType(source, R.id.ivClosedBtn, "field 'ivClosedBtn'", ImageView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", WaveView.class);
        target.toolbar_center_title = Utils.findRequiredViewAsType(source, R.id.toolbar_center_title, "field 'toolbar_center_title'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
        target.tvMatchStatus = Utils.findRequiredViewAsType(source, R.id.tvMatchStatus, "field 'tvMatchStatus'", TextView.class);
        target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tvMatchTime, "field 'tvMatchTime'", Chronometer.class);
        target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
        target.ClMain = Utils.findRequiredViewAsType(source, R.id.ClMain, "field 'ClMain'", ConstraintLayout.class);
        target.ivMatchMark = Utils.findRequiredViewAsType(source, R.id.ivMatchMark, "field 'ivMatchMark'", ImageView.class);
    }

    @Override
    public void unbind() {
        MatchNewActivity target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivClosedBtn = null;
        target.ivBg = null;
        target.toolbar_center_title = null;
        target.tvRule = null;
        target.tvMatchStatus = null;
        target.tvMatchTime = null;
        target.progressBarH = null;
        target.ClMain = null;
        target.ivMatchMark = null;
        super.unbind();
    }
}
