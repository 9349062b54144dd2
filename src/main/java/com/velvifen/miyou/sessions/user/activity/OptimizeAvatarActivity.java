/*
 * Shows a static avatar-optimising screen: it only supplies the layout and sets the title.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.os.Bundle;

import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.xiaoxu.tiancheng.R;

/**
 * 优化头像
 */
public class OptimizeAvatarActivity extends BaseActivity {
    @Override
    protected int getLayoutResource() {
        return R.layout.optimize_avatar_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("优化头像");
    }
}
