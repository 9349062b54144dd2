/*
 * Shows a centered greeting dialog from the dialog_common_show_greeting layout, with title,
 * content, cancel and confirm views and a divider. Views are bound in onCreate after
 * setContentView, so text setters are silently dropped and getters return null until the first
 * show(). Cancel dismisses by default; the confirm action comes from the caller through
 * getTvSure().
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

public class GreetingNormalDialog extends Dialog {

    /**
     * Null until findIds runs from onCreate.
     */
    private TextView tvTitle, tvContent;
    private TextView tvCancel, tvSure;
    private View viewLine;

    public GreetingNormalDialog(Context context) {
        super(context);
    }

    public GreetingNormalDialog(Context context, int dialogTheme){
        super(context, dialogTheme);
    }

    private void findIds(){
        tvTitle = findViewById(R.id.tvTitle);

        tvContent = findViewById(R.id.tvContent);

        tvCancel = findViewById(R.id.tvCancel);
        tvSure = findViewById(R.id.tvSure);
        viewLine = findViewById(R.id.viewLine);

        // Default cancel action; replacing the listener through getTvCancle() removes the dismiss.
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
        setContentView(R.layout.dialog_common_show_greeting);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A 40 dp margin: with a screen width of 1080 and a dip2px result of 120, the window is
        // 960 px wide.
        params.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // A transparent background lets the layout's own shape replace the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);

        //初始化控件
        findIds();
    }

    public void setTvTitle(String name) {
        // The null guard drops calls made before onCreate; a null name displays as null.
        if(tvTitle != null)
            tvTitle.setText(name + "");
    }

    public void setTvContent(String name) {
        if(tvContent != null)
            tvContent.setText(name + "");
    }

}
