/*
 * Builds a two-button dialog by inflating dlg_with_title and placing it in a centered BoxDialog.
 * The constructors chain to the five-argument one, filling in fixed default button labels and a
 * null message. The left button dismisses by default and the right one has no listener until one
 * is set; setters change texts and listeners afterwards, and show() displays the dialog.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvifen.commonlibrary.R;

public class DialogWithTitle {
    private View inflate;
    private TextView titleTextView, descTextView, leftTextView, rightTextView;
    private BoxDialog boxDialog;

    public DialogWithTitle(Context context, String titleText){
        // Title only: the message is hidden and both buttons get the default labels.
        this(context, titleText, "取消", "确定");
    }

    public DialogWithTitle(Context context, String titleText, String leftText, String rightText){
        // Passes a null message, so the description line starts hidden.
        this(context, titleText, null, leftText, rightText);
    }

    public DialogWithTitle(Context context, String titleText, String msgText, String leftText, String rightText){
        // Inflated without a parent because BoxDialog takes the view through setView.
        inflate = LayoutInflater.from(context).inflate(R.layout.dlg_with_title, null, false);
        titleTextView = (TextView) inflate.findViewById(R.id.dlg_with_title_title);
        titleTextView.setText(titleText);

        descTextView = (TextView) inflate.findViewById(R.id.dlg_with_title_msg);
        // A null message hides the line and clears any text the layout supplied.
        if(msgText == null){
            descTextView.setVisibility(View.GONE);
            descTextView.setText("");
        } else {
            descTextView.setText(msgText);
        }

        leftTextView = (TextView) inflate.findViewById(R.id.dlg_with_title_left);
        leftTextView.setText(leftText);

        rightTextView = (TextView) inflate.findViewById(R.id.dlg_with_title_right);
        rightTextView.setText(rightText);

        boxDialog = new BoxDialog(context, BoxDialog.LocationView.CENTER);
        // Default left action; setLeftClickListener replaces it, so a new listener must dismiss
        // the dialog itself if needed.
        leftTextView.setOnClickListener(v -> boxDialog.dismiss());
        boxDialog.setView(inflate);
        // Back press may close the dialog, but touches outside it are ignored.
        boxDialog.setCancelable(true);
        boxDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 获取 BoxDialog对象
     */
    public BoxDialog getBoxDialog(){
        return boxDialog;
    }

    public void setTitleText(String title){
        titleTextView.setText(title+"");
    }

    public void setDescText(String title){
        // Makes the line visible again in case the constructor hid it; a null argument is shown as
        // null.
        descTextView.setVisibility(View.VISIBLE);
        descTextView.setText(title+"");
    }

    /**
     * 设置左边 按钮文字
     */
    public void setLeftText(String leftText){
        leftTextView.setText(leftText+"");
    }

    /**
     * 设置右边 按钮文字
     */
    public void setRightText(String rightText){
        rightTextView.setText(rightText+"");
    }

    /**
     * 设置 左边点击事件
     */
    public void setLeftClickListener(View.OnClickListener leftClickListener){
        leftTextView.setOnClickListener(leftClickListener);
    }

    /**
     * 设置 右边点击事件
     */
    public void setRightClickListener(View.OnClickListener rightClickListener){
        // Without this the right button does nothing, since the constructor attaches no listener
        // to it.
        rightTextView.setOnClickListener(rightClickListener);
    }

    /**
     * 显示 dialog
     */
    public void show(){
        boxDialog.show();
    }
}
