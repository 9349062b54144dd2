/*
 * Shows a confirmation dialog from the dialog_common_show_sure layout, always using the
 * loading_dialog theme. It holds content, cancel and confirm views, which are bound in onCreate
 * after the layout is set, so the setters and getters only take effect once the dialog has been
 * shown. Cancel dismisses by default, while confirm needs a listener from the caller through
 * getTvSure().
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.DisplayUtil;

public class CommonSureDialog extends Dialog {

    private TextView tvContent;
    private TextView tvCancel, tvSure;

    public CommonSureDialog(Context context) {
        // The theme is fixed here; unlike the other dialogs there is no constructor that takes
        // one.
        super(context, R.style.loading_dialog);
    }

    private void findIds(){
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvSure = (TextView) findViewById(R.id.tvSure);

        // Cancel closes the dialog unless replaced through getTvCancel().
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvSure() {
        return tvSure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_show_sure);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // An 80 dp margin gives the narrowest of these dialogs: a 1080 screen width and a dip2px
        // result of 240 leave 840 px.
        params.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 80);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);

        //初始化控件
        findIds();
    }

    public void setTvContent(String content) {
        // Before onCreate tvContent is null and the call does nothing; a null content shows as
        // null.
        if(tvContent != null)
            tvContent.setText(content + "");
    }

    public void setTvSure(String text) {
        if(tvSure != null)
            tvSure.setText(text + "");

    }

}
