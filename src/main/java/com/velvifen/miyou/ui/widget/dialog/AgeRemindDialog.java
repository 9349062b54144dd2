/*
 * A centered, untitled dialog sized to its content, with one acknowledge button; touching outside
 * does not dismiss it.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.ui.widget.dialog.BaseAlert;
import com.velvifen.commonlibrary.util.SP;
import com.xiaoxu.tiancheng.R;

public class AgeRemindDialog extends BaseAlert {


    @BindView(R.id.btnIKnow)
    Button btnIKnow;


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_age_remind;
    }

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }


    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);

        btnIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Stores false under the "user_age_remind" key after dismissing; this is the only
                // state the dialog writes.
                SP.put("user_age_remind", Boolean.FALSE);
            }
        });

    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
