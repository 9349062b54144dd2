/*
 * Android dialog that shows one poster image across the full screen width, with a close icon.
 * onCreate runs when the dialog is first shown or created. It inflates the layout, sizes and
 * centers the window on a transparent background, looks up both image views and wires the close
 * icon to dismiss. Call setUrl or getIvPoster only after that point, since both image fields are
 * null before it.
 */
package com.velvifen.miyou.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.velvifen.commonlibrary.util.DisplayUtil;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.xiaoxu.tiancheng.R;

public class DialogPoster extends Dialog {

    private ImageView ivPoster;
    private ImageView ivUpdateClose;


    public DialogPoster(@NonNull Context context) {
        super(context, R.style.BoxDialog);
    }


    private void findIds() {
        ivPoster = (ImageView) findViewById(R.id.ivPoster);
        ivUpdateClose = (ImageView) findViewById(R.id.ivUpdateClose);
    }

    private void initClick() {
        ivUpdateClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    public ImageView getIvPoster() {
        return ivPoster;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poster);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtil.getScreenWidth(getContext());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // Transparent window background, so only the layout's own drawing shows around the poster.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
        findIds();
        initClick();

    }

    public void setUrl(String url) {
        ImageLoader.loadPhotoRadiusCircle(getContext(), url, ivPoster, 16);
    }
}
