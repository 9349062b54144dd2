/*
 * Shows a centered dialog built from the dialog_common_show_greeting_one_btn layout, with a title,
 * content text, cancel and confirm views and a divider. onCreate sizes the window and only then
 * binds the views through findIds, so the setters and getters only work once Dialog has created
 * the dialog, which happens on the first show(). Cancel dismisses by default; confirm gets no
 * listener here, so callers attach one through getTvSure().
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.DisplayUtil;

public class CommonNewOneBtnDialog extends Dialog {

    /**
     * These stay null until findIds runs inside onCreate.
     */
    private TextView tvTitle, tvContent;
    private TextView tvCancel, tvSure;
    private View viewLine;

    public CommonNewOneBtnDialog(Context context) {
        super(context);
    }

    public CommonNewOneBtnDialog(Context context, int dialogTheme){
        super(context, dialogTheme);
    }

    private void findIds(){
        tvTitle = findViewById(R.id.tvTitle);

        tvContent = findViewById(R.id.tvContent);

        tvCancel = findViewById(R.id.tvCancel);
        tvSure = findViewById(R.id.tvSure);
        viewLine = findViewById(R.id.viewLine);

        // Tapping cancel closes the dialog unless a caller replaces this listener through
        // getTvCancle().
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public TextView getTvCancle() {
        return tvCancel;
    }

    public TextView getTvSure() {
        return tvSure;
    }

    public View getViewLine() {
        return viewLine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_show_greeting_one_btn);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width minus a 40 dp margin: if getScreenWidth returns 1080 and
        // dip2px returns 120, the window is 960 px wide.
        params.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);

        //初始化控件
        findIds();
    }

    public void setTvTitle(String name) {
        // Before onCreate this is null, so the text is silently dropped; a null name shows as the
        // text null because of the concatenation.
        if(tvTitle != null)
            tvTitle.setText(name + "");
    }

    public void setTvContent(String name) {
        if(tvContent != null)
            tvContent.setText(name + "");
    }

}
