/*
 * Shows a full-width, bottom-anchored chooser between audio and video and reports the choice as an
 * integer to a listener. onCreate inflates the layout and sizes the window, then looks up the
 * three labels and wires their clicks, so the views exist only after the dialog has been created.
 * Callers register the listener with setAvTypeListenner and can relabel the two options with
 * setRequest once the dialog is showing.
 */
package com.netease.nim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvifen.commonlibrary.GlobalConfig;
import com.velvifen.commonlibrary.util.DisplayUtil;
import com.xiaoxu.tiancheng.R;

public class AVTypeDialog extends Dialog {

    private TextView tvVideo, tvAudio, tvCancle;

    /**
     * Public and nullable; while it is null, audio and video taps do nothing.
     */
    public onAVTYpeListenner onAVTYpeListenner;



    public AVTypeDialog(Context context) {
        super(context);
    }

    public AVTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    private void findIds() {
        this.tvVideo = (TextView) findViewById(R.id.tvVideo);
        this.tvAudio = (TextView) findViewById(R.id.tvAudio);
        this.tvCancle = (TextView) findViewById(R.id.tvCancle);
    }


    private void initClick() {
        // Cancel only dismisses; the audio label reports 505 and the video label 506, and neither
        // of them closes the dialog.
        this.tvCancle.setOnClickListener(view -> dismiss());
        this.tvAudio.setOnClickListener(view -> {
            if (AVTypeDialog.this.onAVTYpeListenner != null) {
                AVTypeDialog.this.onAVTYpeListenner.onType(505);
            }
        });
        this.tvVideo.setOnClickListener(view -> {
            if (AVTypeDialog.this.onAVTYpeListenner != null) {
                AVTypeDialog.this.onAVTYpeListenner.onType(506);
            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_av_type);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DisplayUtil.getScreenWidth(getContext());
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        // Replaces the default window background with a transparent one, so only the layout's own
        // drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(wl);
        findIds();
        initClick();
    }

    public void setAvTypeListenner(AVTypeDialog.onAVTYpeListenner avTypeListenner) {
        this.onAVTYpeListenner = avTypeListenner;
    }

    /**
     * Both labels come from GlobalConfig; the views stay null until onCreate has run findIds, so
     * call this only after the dialog is shown.
     */
    public void setRequest(String reaquest) {
        tvVideo.setText(GlobalConfig.getInstance().getVideoTypeMsg());
        tvAudio.setText(GlobalConfig.getInstance().getAudioTypeMsg());
    }

    public interface onAVTYpeListenner {
        void onType(int type);
    }
}
