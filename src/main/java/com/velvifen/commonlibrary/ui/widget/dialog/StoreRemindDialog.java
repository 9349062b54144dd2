/*
 * A centered prompt dialog with a content text, a cancel button that dismisses it, and a confirm
 * button that callers wire up themselves through getTvSure. Views are looked up in onCreate, so
 * until the dialog has been created the getters return null and the setters do nothing.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.DisplayUtil;

public class StoreRemindDialog extends Dialog {

    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvSure;

    public StoreRemindDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    private void findIds() {
        tvContent = findViewById(R.id.tvContent);
        tvCancel = findViewById(R.id.tvCancel);
        tvSure = findViewById(R.id.tvSure);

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
        setContentView(R.layout.dialog_store_remind);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is the screen width minus dip2px of 80, which keeps a margin on both sides; the
        // height follows the content.
        attributes.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 80);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        // A fully transparent window background, so only the layout's own shape shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setAttributes(attributes);
        // Must run after setContentView, because findViewById searches the content that was just
        // set.
        findIds();
    }

    public void setTvContent(String content) {
        if (tvContent != null) {
            // Appending an empty string turns a null argument into the text "null" rather than
            // clearing the view.
            tvContent.setText(content + "");
        }
    }

    public void setTvSure(String sure) {
        if (tvSure != null) {
            tvSure.setText(sure + "");
        }
    }
}
