/*
 * BaseDialog prompting for verification, with the top image in the small slot, an empty initial
 * title, and a description chosen by type through setTvDesc.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.ImageLoader;

public class CertDialog extends BaseDialog {


    private TextView tvDesc;

    public CertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CertDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected int getTopPicId() {
        return R.mipmap.chat_smrz_icon;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_cert;
    }

    @Override
    protected String getGoContent() {
        return "立即认证";
    }

    /**
     * Works only after onCreate, since the title view is null before it; a null title is shown as
     * the text null.
     */
    public void setTitle(String title) {
        getTVTitle().setText(title + "");
    }

    @Override
    protected void initChildren() {

        tvDesc = childView.findViewById(R.id.tvDesc);
        getIvTopPic().setVisibility(View.GONE);
        getIvTopSmall().setVisibility(View.VISIBLE);
        ImageLoader.loadImage(BaseApp.getInstance(), getTopPicId(), getIvTopSmall());
    }


    /**
     * Type 2 and type 1 each pick a message, and any other value leaves the text untouched; tvDesc
     * comes from initChildren, so call this only after the dialog is created.
     */
    public void setTvDesc(int type) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fff9233b"));

        SpannableStringBuilder ssb = null;
        if (type == 2) {
            ssb = new SpannableStringBuilder("完成实名认证才可以和小哥哥聊天哦~");
        } else if (type == 1) {
            ssb = new SpannableStringBuilder("完成视频认证才可以和小哥哥聊天哦~");
        }
        // 未知类型不设置描述
        if (ssb == null) {
            return;
        }
        // The span runs from index 2 up to but not including 6, coloring four characters, e.g.
        // 实名认证 in the type 2 text.
        ssb.setSpan(colorSpan, 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(ssb);
    }
}
