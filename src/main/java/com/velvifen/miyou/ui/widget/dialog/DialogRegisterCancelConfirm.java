/*
 * Asks whether to abandon registration in a centered dialog: tv_continue dismisses it, and tv_exit
 * runs the listener passed to setTvAbandonClick. It extends the BaseAlert from the commonlibrary
 * dialog package, not the alert package most sibling dialogs use. It does not override
 * getCancelOutside, so it keeps that base's result.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.ui.widget.dialog.BaseAlert;
import com.xiaoxu.tiancheng.R;

public class DialogRegisterCancelConfirm extends BaseAlert {

    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_exit)
    TextView tvAbandon;

    private View.OnClickListener clickListener;

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }

    /**
     * Must run before bindView, which attaches the stored listener to tvAbandon only once.
     */
    public void setTvAbandonClick(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_new_user_exit;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        tvContinue.setOnClickListener(v -> dismiss());
        tvAbandon.setOnClickListener(clickListener);
    }

}
