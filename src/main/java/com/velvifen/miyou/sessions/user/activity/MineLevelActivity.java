/*
 * Displays the current user's level: avatar, nickname, current and next level, progress toward the
 * next level and the amount still needed. initData asks the presenter for the data, and
 * showMineLevel fills the views from it. The button opens a web page whose URL comes from that
 * same result.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.MineLevelBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.MineLevelPresenter;
import com.velvifen.miyou.sessions.view.MineLevelView;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

public class MineLevelActivity extends AbsBaseActivity<MineLevelView, MineLevelPresenter> implements MineLevelView {


    @BindView(R.id.iv_back)
    ImageView backImage;

    @BindView(R.id.iv_head_image)
    NiceImageView ivHeadImage;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    @BindView(R.id.tv_cur_level)
    TextView tvCurLevel;

    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;


    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;

    @BindView(R.id.tv_needed)
    TextView tvNeeded;

    @BindView(R.id.btn_look_level)
    TextView btnLookLevel;

    @Override
    protected MineLevelPresenter createPresenter() {
        return new MineLevelPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_mine_level;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);
        // Nothing is shown until showMineLevel or onError comes back from this request.
        getPresenter().loadMineLevel();
    }

    @Override
    public void onError(String s, int i) {
        hideLoading();
        ToastUtil.s(getContext(), "" + s);
    }

    @Override
    public void showMineLevel(MineLevelBean data) {
        hideLoading();
        // The avatar loader also receives the stored gender. Appending "" turns a null image path
        // or nickname into the text "null".
        ImageLoader.loadImageWithGender(this, Preferences.getUserGender(), data.getHead_image() + "", ivHeadImage);
        tvNickName.setText(data.getNick_name() + "");
        tvNeeded.setText(data.getNeeded() + "");
        // Both levels are shown with an "L" prefix, so a level of 3 reads "L3".
        tvCurLevel.setText("L" + data.getLevel());
        tvNextLevel.setText("L" + data.getNextLevel());
        // The bar spans 0 to total and fills to current; total 1000 with current 250 fills a
        // quarter.
        progressBarH.setMax(data.getTotal());
        progressBarH.setProgress(data.getCurrent());
        // Both click listeners are attached only once data arrives, so until then the back and
        // detail buttons do nothing.
        btnLookLevel.setOnClickListener(v -> {
            // A null list URL becomes the string "null" and is passed to the web view as is.
            WebViewActivity.startWebView(this, data.getListUrl() + "", "等级明细表");
        });
        backImage.setOnClickListener(v -> {
            finish();
        });
    }
}
