/*
 * Builds a centered BoxDialog around a layout with a title and left and right buttons. The left
 * button dismisses by default, and the right one does nothing until a listener is set.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvifen.commonlibrary.R;

public class CommonDialog {

    protected TextView tvTitle;
    protected TextView textLeft;
    protected TextView textRight;
    protected View inflate;

    protected BoxDialog boxDialog;

    public BoxDialog getBoxDialog() {
        return boxDialog;
    }

    public CommonDialog(Context context, int content) {
        this(context, context.getResources().getString(content));
    }

    public CommonDialog(Context context, String content) {
        // getLayout is called from the constructor, so a subclass override runs before that
        // subclass's own fields are initialized.
        inflate = LayoutInflater.from(context).inflate(getLayout(), null, false);
        tvTitle = inflate.findViewById(R.id.text_title);
        textLeft = inflate.findViewById(R.id.text_left);
        textRight = inflate.findViewById(R.id.text_right);
        // A null content hides the title; setTitleText later changes only the text, not the
        // visibility.
        if (content != null) {
            tvTitle.setText(content);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        boxDialog = new BoxDialog(context, BoxDialog.LocationView.CENTER);
        boxDialog.setView(inflate);
        boxDialog.setCancelable(true);
        // The back key closes the dialog, but a touch outside does not.
        boxDialog.setCanceledOnTouchOutside(false);

        textLeft.setOnClickListener(v -> {
            boxDialog.dismiss();
        });

    }

    protected int getLayout() {
        return R.layout.common_base_dialog_layout;
    }

    /**
     * Replaces the default dismiss listener, so the new listener must dismiss the dialog itself if
     * that is wanted.
     */
    public void setLeftBtnClickListener(View.OnClickListener listener) {
        textLeft.setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        textRight.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title + "");
    }

    public void show() {
        boxDialog.show();
    }

}
