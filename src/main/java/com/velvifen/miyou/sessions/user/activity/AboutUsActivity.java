/*
 * Static page that fills two text views in initData: the app label from the package manager, and
 * the version name prefixed with "V".
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.velvifen.commonlibrary.util.AppUtils;
import com.xiaoxu.tiancheng.R;

/**
 * 关于我们: the app's name and the installed version.
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Takes no extras; the page needs nothing from its caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The labels are looked up after the layout is inflated, because findViewById needs it.
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.tv_version)).setText("V" + AppUtils.getVersionName());
    }
}
