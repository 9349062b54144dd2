/*
 * Lets the user view a video chat price, step it up or down between server-given bounds, and save
 * it. initData shows loading and asks VideoPricePresenter for the settings. showPriceInfo then
 * stores the step size and bounds, fills the description views, and builds the hour labels and
 * progress bar. The add and remove buttons move the shown price by stepNum unless that would cross
 * a bound. Save sends the shown text, and onSaveSuccess closes the screen.
 */
package com.velvifen.miyou.sessions.videoPrice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.BaseResult;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.VideoPriceInfo;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.videoPrice.view.VideoPriceView;
import com.velvifen.miyou.sessions.videoPrice.presenter.VideoPricePresenter;
import com.luck.picture.lib.tools.ToastUtils;
import com.xiaoxu.tiancheng.R;

import java.util.Collections;

public class VideoPriceActivity extends AbsBaseActivity<VideoPriceView, VideoPricePresenter> implements VideoPriceView {

    @BindView(R.id.tvVideoTime)
    TextView tvVideoTime;
    @BindView(R.id.tvVideoPrice)
    TextView tvVideoPrice;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.ivRemove)
    ImageView ivRemove;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.llHourShow)
    LinearLayout llHourShow;

    /**
     * Step applied by each add or remove tap. It stays 0 until showPriceInfo runs, so earlier taps
     * leave the price unchanged.
     */
    private int stepNum;
    /**
     * While this is null, the add and remove handlers skip their bound checks.
     */
    private VideoPriceInfo priceInfo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoPriceActivity.class));
    }

    @Override
    protected VideoPricePresenter createPresenter() {
        return new VideoPricePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_price;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("视频聊价");
        initView();
        initListener();
        showLoading();
        getPresenter().loadPriceInfo();
    }

    /**
     * Handles load and save failures alike. The empty-string prefix turns a null message into the
     * text "null".
     */
    @Override
    public void onError(String message, int errorCode) {
        hideLoading();
        ToastUtils.s(mContext, "" + message);
    }

    private void initListener() {

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text view holds the only copy of the price: with 30 shown and stepNum 10,
                // the candidate is 40.
                int videoPrice = Integer.valueOf(tvVideoPrice.getText().toString().trim()) + stepNum;

                if (priceInfo != null) {
                    // Only a value strictly above the maximum is refused; a value equal to it is
                    // accepted.
                    if (videoPrice > priceInfo.getMaxRewardPrice()) {
                        ToastUtil.s(mContext, "视频聊价不能大于最高价格");
                        return;
                    }
                }

                tvVideoPrice.setText(String.valueOf(videoPrice));
            }
        });

        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int videoPrice = Integer.valueOf(tvVideoPrice.getText().toString().trim()) - stepNum;

                if (priceInfo != null) {
                    // Mirrors the add check: 30 minus 10 gives 20, which is refused only if it is
                    // below the minimum.
                    if (videoPrice < priceInfo.getMinRewardPrice()) {
                        ToastUtil.s(mContext, "视频聊价不能小于基础价格");
                        return;
                    }
                }

                tvVideoPrice.setText(String.valueOf(videoPrice));
            }
        });

        btnSave.setOnClickListener(view -> {
            showLoading();
            submitPrice(tvVideoPrice.getText().toString().trim());
        });
    }

    private void submitPrice(String price) {
        getPresenter().savePrice(price);
    }

    @Override
    public void onSaveSuccess(BaseResult<Object> objectBaseResult) {
        hideLoading();
        finish();
        ToastUtil.s(mContext, "保存成功");
    }

    @Override
    public void showPriceInfo(VideoPriceInfo priceInfo) {
        hideLoading();
        if (priceInfo != null) {
            // These are set first because the tap handlers read them.
            stepNum = priceInfo.getStepNum();
            this.priceInfo = priceInfo;
            tvVideoTime.setText("" + priceInfo.getDurationM());
            tvVideoPrice.setText("" + priceInfo.getPrice());
            // A description with no '2', no "\n\n3." or fewer than two blocks throws here. The
            // catch only logs it, so views already set keep their text and the hour labels below
            // are still built.
            try {
                String str = priceInfo.getDesc();
                // The text is split into blocks on blank lines. For
                // "1.a\n\n2.b\n\n2.c\n\n3.d\n\ne", tvOne gets "1.a". tvTwo gets "2.b\n2.c", taken
                // from the first '2' up to the last "\n\n3." with blank lines collapsed. tvThree
                // gets "3.d" and tvFour gets "e".
                String[] list = str.split("\n\n");
                tvOne.setText(list[0]);
                tvTwo.setText(str.substring(str.indexOf("2"), str.lastIndexOf("\n\n3.")).replaceAll("\n\n", "\n"));
                tvThree.setText(list[list.length - 2]);
                tvFour.setText(list[list.length - 1].replaceAll("\n", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Adds one label per hour entry. The first and last labels get weight 1, with the
            // first at default gravity and the last right-aligned. Middle labels get weight 2 and
            // are centred, so [1, 2, 3] gives weights 1, 2, 1.
            int count = priceInfo.getProgressHourList().size();
            for (int i = 0; i < count; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(priceInfo.getProgressHourList().get(i) + "小时");
                textView.setTextColor(Color.parseColor("#FF919191"));
                if (i == 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.weight = 1;
                    textView.setLayoutParams(layoutParams);
                } else if (i == count - 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.weight = 1;
                    textView.setLayoutParams(layoutParams);
                    textView.setGravity(Gravity.RIGHT);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.weight = 2;
                    textView.setLayoutParams(layoutParams);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                textView.setTextSize(13);
                llHourShow.addView(textView);
            }

            // Hours are converted to minutes for the bar's maximum, and the duration is read as
            // minutes. A largest entry of 5 gives 300, so a duration of 90 fills 30%.
            int max = Collections.max(priceInfo.getProgressHourList()) * 60;
            progressBar.setMax(max);
            float time = priceInfo.getDurationM();
            // The cast drops any fraction, so 90.7 shows as 90.
            progressBar.setProgress((int) time);
        }
    }

    private void initView() {

    }


    @Override
    public Context getContext() {
        return this;
    }
}
