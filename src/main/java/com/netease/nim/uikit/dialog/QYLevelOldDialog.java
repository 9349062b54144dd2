/*
 * Displays level data for a target account in a centred dialog. onCreate sets the layout, sizes
 * the window, binds views through findIds and then requests the data for targetId from IMPresenter
 * on a separate thread. A successful result is copied into the views on the UI thread of the
 * constructor's context, and the tips image gets a click that opens the level-detail page in a web
 * view. A failure shows the message as a toast. The audio and video views are handed to callers so
 * they can attach their own click actions.
 */
package com.netease.nim.uikit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.im.presenter.IMPresenter;
import com.velvifen.commonlibrary.network.bean.ImSweetInfoBean;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.DisplayUtil;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.netease.nim.uikit.R;

public class QYLevelOldDialog extends Dialog {
    private TextView tvQYLevel;
    private ImageView ivTargetHeadImg, ivMeHeadImg, ivLevelTips, ivClose;
    private TextView tvUpgradeRange;
    private TextView tvVideoPrice;
    private TextView tvVoicePrice;
    private View tvVedioTalk, tvOnlyTalk;
    private TextView tvTips;
    private String targetId;

    /**
     * Returns null until onCreate has run findIds.
     */
    public View getLlAudio() {
        return tvOnlyTalk;
    }

    public View getLlVideo() {
        return tvVedioTalk;
    }

    public QYLevelOldDialog(Context context, int themeResId, String targetId) {
        super(context, themeResId);
        this.targetId = targetId;
        this.context = context;
    }

    /**
     * This needs to be an Activity, because the success callback casts it to call runOnUiThread.
     * It is also used to open the web view.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qy_level_old);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width less 60dp in pixels. For instance, with a 720px screen and
        // 60dp coming to 120px, the dialog is 600px wide.
        lp.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // A transparent background, so the window frame from the theme does not show around the
        // layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setAttributes(lp);


        // Views can only be found after setContentView has installed the layout, and the ivClose
        // listener set next needs ivClose bound.
        findIds();

        ivClose.setOnClickListener(view -> dismiss());
        // Because this sits in onCreate, the request is made the first time the dialog is shown.
        getIMSweetInfo(targetId);


    }

    private void findIds() {
        tvVedioTalk = findViewById(R.id.tvVedioTalk);
        ivClose = findViewById(R.id.ivClose);
        tvOnlyTalk = findViewById(R.id.tvOnlyTalk);
        tvQYLevel = findViewById(R.id.tvQYLevel);
        ivTargetHeadImg = findViewById(R.id.ivTargetHeadImg);
        ivMeHeadImg = findViewById(R.id.ivMeHeadImg);
        ivLevelTips = findViewById(R.id.ivLevelTips);
        tvUpgradeRange = findViewById(R.id.tvUpgradeRange);
        tvVideoPrice = findViewById(R.id.tvVideoPrice);
        tvVoicePrice = findViewById(R.id.tvVoicePrice);
        tvTips = findViewById(R.id.tvTips);
    }

    private void getIMSweetInfo(String targetId) {
        IMPresenter presenter = new IMPresenter();

        // The request runs on a fresh thread, so results may come back on a background thread.
        // Views are therefore changed only inside runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.imChatSweetInfo(targetId, new BasePresenter.Action<ImSweetInfoBean>() {
                        @Override
                        public void successCallback(ImSweetInfoBean bean) {
                            if (getContext() != null) {
                                ((Activity) context).runOnUiThread(() -> {
                                    // Adding an empty string converts the level to text whatever
                                    // getLevel returns.
                                    tvQYLevel.setText(bean.getLevel() + "");
                                    ImageLoader.loadImage(getContext(), bean.getMeInfo().getHeadImage(), ivMeHeadImg);
                                    ImageLoader.loadImage(getContext(), bean.getTargetInfo().getHeadImage(), ivTargetHeadImg);
                                    tvUpgradeRange.setText(bean.getDesc());
                                    tvVideoPrice.setText(bean.getPriceVideo());
                                    tvVoicePrice.setText(bean.getPriceAudio());
                                    tvTips.setText(bean.getTips());
                                    // This click is attached only once data has arrived, so
                                    // earlier taps on the tips image do nothing.
                                    ivLevelTips.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            WebViewActivity.startWebView(context, bean.getLevelDetailUrl());
                                        }
                                    });
                                });
                            }
                        }

                        @Override
                        public void failureCallback(String msg, int errorCode) {
                            // A null message is shown as the text "null" because of the string
                            // concatenation.
                            ToastUtil.showToast(getContext(), msg + "", 1000);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * String.valueOf avoids setText(int), which would treat the number as a string resource id.
     * Calling this before onCreate fails, because tvQYLevel is still unbound.
     */
    public void setCusTitle(int level) {
        tvQYLevel.setText(String.valueOf(level));
    }


}
