/*
 * Shows a centered dialog from the dialog_common_show layout, with a title, content text, cancel
 * and confirm views and a divider. The views are looked up only in onCreate, after setContentView,
 * so the getters return null and the text setters do nothing until the dialog has been shown once.
 * Cancel dismisses by default; confirm has no listener of its own, so callers add one through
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

public class CommonNormalDialog extends Dialog {

    private TextView tvTitle, tvContent;
    private TextView tvCancel, tvSure;
    private View viewLine;

    public CommonNormalDialog(Context context) {
        super(context);
    }

    public CommonNormalDialog(Context context, int dialogTheme){
        super(context, dialogTheme);
    }

    /**
     * Must run after setContentView, since findViewById searches the content that call installs.
     */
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
        setContentView(R.layout.dialog_common_show);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width leaves a 60 dp margin: with a screen width of 1080 and a dip2px result of 180, the
        // window is 900 px wide.
        params.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);

        //初始化控件
        findIds();
    }

    public void setTvTitle(String name) {
        // The null check drops calls made before onCreate; a null argument is shown as the text
        // null.
        if(tvTitle != null)
            tvTitle.setText(name + "");
    }

    public void setTvContent(String name) {
        if(tvContent != null)
            tvContent.setText(name + "");
    }

}
