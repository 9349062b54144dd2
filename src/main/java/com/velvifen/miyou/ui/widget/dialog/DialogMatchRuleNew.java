/*
 * Same acknowledge flow as DialogMatchRule, but it inflates dialog_match_rule_new, where btnIKnow
 * is an image. The tap dismisses the dialog and writes false to the shared SP key match_rule_show,
 * so acknowledging either dialog sets the same stored flag.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvifen.commonlibrary.ui.widget.alert.BaseAlert;
import com.velvifen.commonlibrary.util.SP;
import com.xiaoxu.tiancheng.R;

public class DialogMatchRuleNew extends BaseAlert {

    @Override
    public void setStyleAndTheme() {
        setStyle(STYLE_NO_TITLE, DEFAULT_2);
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    protected float getDimAmount() {
        return 0.6f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_match_rule_new;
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

        // Cast to ImageView rather than Button; if the layout's btnIKnow is another type the cast
        // throws, and a missing id gives null and fails on the next line.
        ImageView btn = (ImageView)view.findViewById(R.id.btnIKnow);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SP.put("match_rule_show",false);
            }
        });
    }

}
