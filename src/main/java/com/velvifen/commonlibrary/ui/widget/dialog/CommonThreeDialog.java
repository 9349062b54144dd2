/*
 * Adds an optional message line to CommonDialog, looking it up in the view that the superclass
 * constructor inflated and hiding it when no message is given.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvifen.commonlibrary.R;

public final class CommonThreeDialog extends CommonDialog {

    private TextView tvContent;

    public CommonThreeDialog(Context context, int resid) {
        // Resolves the string resource first, then behaves like the title-only constructor.
        this(context, context.getResources().getString(resid));
    }

    public CommonThreeDialog(Context context, String title) {
        this(context, title, null);
    }

    public CommonThreeDialog(Context context, String title, String msg) {
        super(context, title);

        // Uses the inherited inflate, so this works only after super has built it.
        tvContent = (TextView) inflate.findViewById(R.id.text_content);
        if (msg != null) tvContent.setText(msg);
        else tvContent.setVisibility(View.GONE);
    }

}
