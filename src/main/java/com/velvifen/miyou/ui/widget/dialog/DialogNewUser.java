/*
 * Shows a centered new-user notice whose confirm text view runs a listener supplied by the caller.
 * The caller sets the listener first, and bindView then attaches it after ButterKnife has found
 * okText.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.ui.widget.alert.BaseAlert;
import com.xiaoxu.tiancheng.R;

public class DialogNewUser extends BaseAlert {

    @BindView(R.id.okText)
    TextView okText;

    private View.OnClickListener clickListener;

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }

    @Override
    protected boolean getCancelOutside() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_new_user;
    }

    /**
     * Must be called before the view is bound, because bindView copies this field onto okText only
     * once and a later call does not reach the view. A null listener leaves okText without a
     * handler.
     */
    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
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
        okText.setOnClickListener(clickListener);
    }

}
