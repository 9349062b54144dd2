/*
 * Base Dialog with a shared frame made of a title, action text, top image, close icon and a
 * container into which each subclass inflates its own layout. onCreate sizes the window and calls
 * findIds. findIds reads the subclass hooks getGoContent, getTitle, getTopPicId and setLayoutId,
 * inflates the child layout into llTemp, then calls initChildren. The view fields and childView
 * stay null until onCreate has run, which for a Dialog happens on its first show or create call,
 * so the getters return null before that.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.util.DisplayUtil;
import com.velvifen.commonlibrary.util.ImageLoader;

public abstract class BaseDialog extends Dialog {

    protected View childView;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private ImageView ivTopPic;
    private ImageView ivTopSmall;
    private TextView tvTitle;
    private TextView tvGo;
    private TextView tvLevel;
    private ImageView ivClose;
    private LinearLayout llTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Screen width minus 60 dp, centered, leaves 30 dp on each side; if dip2px turns 60 dp
        // into 180 px on a 1080 px screen, the window is 900 px wide.
        layoutParams.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 60);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        // The default window background is replaced by a transparent one, so only the layout
        // draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);

        findIds();
    }

    private void findIds() {
        tvTitle = findViewById(R.id.tvTitle);
        llTemp = findViewById(R.id.llTemp);
        tvGo = findViewById(R.id.tvGo);
        ivTopPic = findViewById(R.id.ivTopPic);
        ivTopSmall = findViewById(R.id.ivTopSmall);
        ivClose = findViewById(R.id.ivClose);
        tvLevel = findViewById(R.id.tvLevel);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        tvGo.setText(getGoContent());
        tvTitle.setText(getTitle());
        ImageLoader.loadImage(BaseApp.getInstance(), getTopPicId(), ivTopPic);

        // With a null parent the child root's layout_ attributes are ignored, and addView gives
        // the child the container's default layout params.
        childView = LayoutInflater.from(getContext()).inflate(setLayoutId(), null);
        llTemp.addView(childView);
        initChildren();
    }

    protected abstract int getTopPicId();

    protected abstract String getGoContent();

    protected abstract int setLayoutId();


    protected abstract String getTitle();
    protected abstract void initChildren();


    public TextView getTVLevel() {
        return tvLevel;
    }

    public ImageView getIvTopSmall() {
        return ivTopSmall;
    }

    public ImageView getIvTopPic() {
        return ivTopPic;
    }

    public TextView getTVGo() {
        return tvGo;
    }

    public TextView getTVTitle() {
        return tvTitle;
    }
}
