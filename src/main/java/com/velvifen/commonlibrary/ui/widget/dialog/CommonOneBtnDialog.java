/*
 * Builds a one-button dialog by inflating common_one_btn_dialog and placing it in a centered
 * BoxDialog. The constructors chain down to the five-argument one, filling in the missing content
 * texts as null and the button label with a fixed default. Each content line is hidden when its
 * text is null. The button has no listener until setBtnClickListener is called, and the dialog is
 * shown only through show().
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvifen.commonlibrary.R;

public final class CommonOneBtnDialog {

    /**
     * Owns the dialog window; all views below live inside inflate, which is set as its content.
     */
    private BoxDialog boxDialog;
    private TextView tvTitle, tvContent, tvDetermine, tvContent2;
    private View inflate;

    /**
     * Title only: both content lines stay hidden and the button gets the default label.
     */
    public CommonOneBtnDialog(Context context, String titleText) {
        this(context, titleText, null, "我知道啦");
    }

    /**
     * Title and one content line; the second content line stays hidden.
     */
    public CommonOneBtnDialog(Context context, String titleText, String msgText) {
        this(context, titleText, msgText, "我知道啦");
    }

    /**
     * @param context Context对象
     * @param titleText 标题
     * @param msgText 内容
     * @param leftText 按钮文字
     */
    public CommonOneBtnDialog(Context context, String titleText, String msgText, String leftText) {

        // Passes null for content2, so the second line is hidden.
        this(context, titleText, msgText, null, leftText);
    }


    /**
     * @param context Context对象
     * @param titleText 标题
     * @param content 内容
     * @param content2 内容2
     * @param leftText 按钮文字
     */
    public CommonOneBtnDialog(Context context, String titleText, String content, String content2, String leftText) {

        // Inflated without a parent because BoxDialog receives the view through setView below.
        inflate = LayoutInflater.from(context).inflate(R.layout.common_one_btn_dialog, null, false);

        tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText(titleText);

        tvContent = inflate.findViewById(R.id.tv_content);

        tvContent2 = inflate.findViewById(R.id.tv_content2);

        // A null content hides the line and clears any text from the layout, so no empty gap
        // remains.
        if(content == null){
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        if(content2 == null){
            tvContent2.setVisibility(View.GONE);
            tvContent2.setText("");
        } else {
            tvContent2.setVisibility(View.VISIBLE);
            tvContent2.setText(content2);
        }

        tvDetermine = inflate.findViewById(R.id.tv_determine);
        tvDetermine.setText(leftText);

        boxDialog = new BoxDialog(context, BoxDialog.LocationView.CENTER);
        boxDialog.setView(inflate);
        // Back press can close the dialog, but a touch outside it cannot.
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
        tvTitle.setText(title + "");
    }

    public void setContentText(String content){
        // Forces the line visible, since a null content in the constructor left it hidden; a null
        // argument shows as null.
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(content + "");
    }

    /**
     * 设置 按钮文字
     */
    public void setLeftText(String leftText){
        tvDetermine.setText(leftText+"");
    }

    /**
     * 设置 按钮点击事件
     */
    public void setBtnClickListener(View.OnClickListener rightClickListener){
        // Replaces any earlier listener; the shown code adds no dismiss, so the listener must
        // close the dialog itself.
        tvDetermine.setOnClickListener(rightClickListener);
    }

    /**
     * 显示 dialog
     */
    public void show(){
        boxDialog.show();
    }

}
