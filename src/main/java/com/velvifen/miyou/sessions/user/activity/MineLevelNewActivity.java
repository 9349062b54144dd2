/*
 * Shows the current user's level in a newer layout. It uses the same presenter and view interface
 * as the older level screen, but the next-level line embeds the level number in a fixed sentence.
 * The detail button opens the in-app level table screen instead of a web page. initData starts the
 * request, and showMineLevel fills the views when the result arrives.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.MineLevelBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.MineLevelPresenter;
import com.velvifen.miyou.sessions.view.MineLevelView;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

public class MineLevelNewActivity extends AbsBaseActivity<MineLevelView, MineLevelPresenter> implements MineLevelView {


    @BindView(R.id.iv_back)
    ImageView backImage;

    @BindView(R.id.iv_head_image)
    NiceImageView ivHeadImage;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;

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
        return R.layout.activity_mine_level_new;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);
        // The views are filled only when showMineLevel is called back with this request's result.
        getPresenter().loadMineLevel();
        initView();
    }

    private void initView() {
    }

    @Override
    public void onError(String s, int i) {
        hideLoading();
        ToastUtil.s(getContext(), "" + s);
    }

    @Override
    public void showMineLevel(MineLevelBean data) {
        hideLoading();
        // The avatar is loaded with the stored gender as well; appending "" keeps a null path or
        // nickname from throwing by showing "null".
        ImageLoader.loadImageWithGender(this, Preferences.getUserGender(), data.getHead_image() + "", ivHeadImage);
        tvNickName.setText(data.getNick_name() + "");
        tvNeeded.setText(data.getNeeded() + "");
        // The next level number is placed between two fixed pieces of text in the same string.
        tvNextLevel.setText("\u8ddd\u79bb\u871c\u67da"+data.getNextLevel()+"\u7ea7\u8fd8\u9700\u8981");
        // The current level is shown with an "Lv" prefix, so level 3 reads "Lv3".
        tvUserLevel.setText("Lv" + data.getLevel());
        // Progress runs from 0 to total and fills to current; total 500 with current 400 fills
        // four fifths.
        progressBarH.setMax(data.getTotal());
        progressBarH.setProgress(data.getCurrent());

        // Listeners are attached only after data loads, so the back and detail buttons are
        // inactive before that.
        btnLookLevel.setOnClickListener(v -> {
            // Opens the level table screen, which loads its own data from the stored gender.
            startActivity(new Intent(mContext, LevelDetailListActivity.class));
        });
        backImage.setOnClickListener(v -> {
            finish();
        });
    }

}
