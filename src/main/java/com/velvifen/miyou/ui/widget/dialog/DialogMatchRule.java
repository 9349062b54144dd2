/*
 * Shows the match rules in a centered, wrap-content dialog with one acknowledge button. Tapping it
 * dismisses the dialog and stores false under the SP key match_rule_show, the same key
 * DialogMatchRuleNew writes.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velvifen.commonlibrary.ui.widget.alert.BaseAlert;
import com.velvifen.commonlibrary.util.SP;
import com.xiaoxu.tiancheng.R;

public class DialogMatchRule extends BaseAlert {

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
        // Dim value handed to the base alert; DialogSignIn uses 0.4, and dialogs that do not
        // override this keep the base value.
        return 0.6f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_match_rule;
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

        // The cast requires btnIKnow in dialog_match_rule to be a Button; a missing id or another
        // view type fails here.
        Button btn = (Button)view.findViewById(R.id.btnIKnow);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SP.put("match_rule_show",false);
            }
        });
    }

}
