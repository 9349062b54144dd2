/*
 * Shows a centered dialog from the dialog_common layout, with a title, cancel and confirm views
 * and a divider but no content line. onCreate applies the layout and window size and then binds
 * the views, so the setters do nothing and the getters return null until the first show(). Cancel
 * dismisses by default, and the confirm view's label and listener are left to the caller.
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

public class CommonShowDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvCancel, tvSure;
    private View viewLine;

    public CommonShowDialog(Context context) {
        super(context);
    }

    public CommonShowDialog(Context context, int dialogTheme){
        super(context, dialogTheme);
    }

    /**
     * Runs after setContentView so the lookups find the views of the dialog_common layout.
     */
    private void findIds(){
        tvTitle = findViewById(R.id.tvTitle);
        tvCancel = findViewById(R.id.tvCancel);
        tvSure = findViewById(R.id.tvSure);
        viewLine = findViewById(R.id.viewLine);

        // Default cancel behaviour; replacing it through getTvCancle() removes the dismiss.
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
        setContentView(R.layout.dialog_common);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width minus 60 dp: a 1080 screen width and a dip2px result of 180
        // give 900 px.
        params.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);

        //初始化控件
        findIds();
    }

    public void setTvSureText(String name) {
        // Ignored before onCreate, because tvSure is still null; a null name shows as the text
        // null.
        if(tvSure != null)
            tvSure.setText(name + "");

    }

    public void setTvTitle(String name) {
        if(tvTitle != null)
            tvTitle.setText(name + "");
    }

}
