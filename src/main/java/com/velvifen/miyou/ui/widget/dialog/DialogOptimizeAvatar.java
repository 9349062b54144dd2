/*
 * Centered dialog with two actions. okText runs a listener the caller supplies before the view is
 * bound, while the ll_optimize_btn row opens OptimizeAvatarActivity directly using the dialog's
 * context.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.ui.widget.alert.BaseAlert;
import com.velvifen.miyou.sessions.user.activity.OptimizeAvatarActivity;
import com.xiaoxu.tiancheng.R;

public class DialogOptimizeAvatar extends BaseAlert {

    @BindView(R.id.okText)
    TextView okText;

    @BindView(R.id.ll_optimize_btn)
    LinearLayout llOptimizeBtn;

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
        return R.layout.dialog_optimize_avatar;
    }

    /**
     * Takes effect only if set before bindView runs, because bindView copies it onto okText once;
     * null leaves okText without a handler.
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
        // Starting the activity does not dismiss this dialog, so the dialog is still present when
        // the activity closes.
        llOptimizeBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), OptimizeAvatarActivity.class);
            startActivity(intent);
        });
    }

}
