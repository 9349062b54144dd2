package com.velvifen.miyou.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvifen.commonlibrary.util.UploadUtils;

import java.util.List;

/**
 * One square tile of a picked image with a delete button in its corner, or, after asAddImage, the
 * "+" tile that opens the picker.
 */
public class PostImageView extends FrameLayout {
    private final ImageView image;
    private final TextView btnDel;

    public PostImageView(Context context) {
        super(context);
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        MarginLayoutParams lp = new MarginLayoutParams(size, size);
        lp.setMargins(0, 0, size / 10, size / 10);
        setLayoutParams(lp);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        btnDel = new TextView(context);
        btnDel.setText("×");
        btnDel.setTextColor(Color.WHITE);
        btnDel.setGravity(Gravity.CENTER);
        btnDel.setBackgroundColor(0x99000000);
        addView(btnDel, new LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
    }

    /** The "+" tile: no image, no delete button. */
    public void asAddImage() {
        btnDel.setVisibility(View.GONE);
        TextView plus = new TextView(getContext());
        plus.setText("+");
        plus.setTextSize(32);
        plus.setTextColor(Color.DKGRAY);
        plus.setGravity(Gravity.CENTER);
        plus.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(plus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the picked media; selected is the caller's list of picked media, which it keeps itself. */
    public void setImageWithLocalMedia(LocalMedia media, List<LocalMedia> selected) {
        Glide.with(this).load(UploadUtils.getMediaPath(media)).into(image);
    }

    public void setBtnDelOnClickListener(View.OnClickListener listener) {
        btnDel.setOnClickListener(listener);
    }
}
