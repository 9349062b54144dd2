/*
 * BaseDialog with a fixed title and confirm text, whose top image is shown in the small slot
 * instead of the large one.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.ImageLoader;

public class BigMoneyDialog extends BaseDialog {
    public BigMoneyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BigMoneyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getTopPicId() {
        return R.mipmap.big_gift_top;
    }

    @Override
    protected String getGoContent() {
        return "确认";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_big_money;
    }

    @Override
    protected String getTitle() {
        return "你确认赠送Ta礼物吗?";
    }

    @Override
    protected void initChildren() {
        // findIds has already loaded the same image into the large view; that view is hidden here
        // and the image is loaded again into the small one.
        getIvTopPic().setVisibility(View.GONE);
        getIvTopSmall().setVisibility(View.VISIBLE);
        ImageLoader.loadImage(BaseApp.getInstance(), getTopPicId(), getIvTopSmall());

    }
}
