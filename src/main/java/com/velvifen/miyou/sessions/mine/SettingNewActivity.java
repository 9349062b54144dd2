/*
 * Settings screen whose rows open other screens, run a confirmed cache clear on a background
 * thread, and handle logout and beauty settings. Most rows get listeners in initListener. The
 * logout and beauty rows reach onViewClicked through the generated binding. Both refuse to
 * continue while a call is running.
 */
package com.velvifen.miyou.sessions.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonShowDialog;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.ActivityStack;
import com.velvifen.commonlibrary.util.CacheUtil;
import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.sessions.register.activity.LoginMainActivity;
import com.velvifen.miyou.sessions.user.activity.AboutUsActivity;
import com.velvifen.miyou.sessions.user.activity.CertActivity;
import com.velvifen.miyou.sessions.user.activity.GreetingActivity;
import com.velvifen.miyou.sessions.user.activity.NoticeMsgActivity;
import com.velvifen.miyou.sessions.user.activity.PrivateActivity;
import com.velvifen.miyou.sessions.user.activity.SafeAccountActivity;
import com.velvifen.miyou.sessions.user.activity.UserBlackListActivity;
import com.netease.nim.uikit.preference.login.LogoutHelper;
import com.xiaoxu.tiancheng.R;

import io.agora.openduo.activities.SettingBeautyActivity;

import java.util.List;

public class SettingNewActivity extends BaseActivity {
    @BindView(R.id.rl_cert)
    CommonItemView rlCert;
    @BindView(R.id.rl_notify)
    CommonItemView rlNotify;
    @BindView(R.id.rl_beauty)
    CommonItemView rlBeauty;
    @BindView(R.id.rl_greeting)
    CommonItemView rlGreeting;
    @BindView(R.id.rl_black_list)
    CommonItemView rlBlackList;
    @BindView(R.id.rl_clear_cache)
    CommonItemView rlClearCache;
    @BindView(R.id.rl_account_security)
    CommonItemView rlAccountSecurity;
    @BindView(R.id.rl_privacy)
    CommonItemView rlPrivacy;
    @BindView(R.id.rl_help_center)
    CommonItemView rlHelpCenter;
    @BindView(R.id.rl_about_us)
    CommonItemView rlAboutUs;
    @BindView(R.id.tvLoginOut)
    TextView tvLoginOut;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("设置");
        initView();
        initListener();
    }

    private void initListener() {
        // Each row opens its own screen; the black list and about-us rows use static start
        // helpers, and help center opens a web view on the H5RouterUtil URL.
        rlGreeting.setOnClickListener(v -> startActivity(new Intent(mContext, GreetingActivity.class)));
        rlCert.setOnClickListener(v -> startActivity(new Intent(mContext, CertActivity.class)));
        rlPrivacy.setOnClickListener(v -> startActivity(new Intent(mContext, PrivateActivity.class)));
        rlNotify.setOnClickListener(v -> startActivity(new Intent(mContext, NoticeMsgActivity.class)));
        rlBlackList.setOnClickListener(v -> {
            UserBlackListActivity.start(mContext);
        });
        rlAccountSecurity.setOnClickListener(v -> startActivity(new Intent(mContext, SafeAccountActivity.class)));
        rlHelpCenter.setOnClickListener(v -> WebViewActivity.startWebView(mContext, H5RouterUtil.getHelpCenterUrl(), "帮助中心"));
        rlAboutUs.setOnClickListener(v-> AboutUsActivity.start(mContext));
        // Records an analytics event, then asks for confirmation; on confirm it shows loading,
        // dismisses the dialog and runs ClearCacheTask on a new thread so the UI thread is not
        // blocked.
        rlClearCache.setOnClickListener(v -> {
            UmengEventUtil.onEvent(BaseApp.getInstance(), "setting_empty_cache");
            CommonShowDialog dialog = new CommonShowDialog(this, R.style.loading_dialog);
            dialog.show();
            dialog.setTvTitle("确定要清空缓存吗？");
            dialog.getTvSure().setOnClickListener(v1 -> {
                showLoading();
                dialog.dismiss();
                new Thread(new ClearCacheTask(this)).start();
            });
        });
    }

    private void initView() {
        // The size label is computed once when the screen is set up.
        String size = CacheUtil.getTotalCacheSize(this);
        rlClearCache.setRightTextContent("" + size);
        // The greeting row is made visible only when the stored gender equals FEMALE's name;
        // calling equals on the enum string gives false for a null preference instead of throwing.
        if (GenderEnum.FEMALE.toString().equals(Preferences.getUserGender())) {
            rlGreeting.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only these two ids arrive here, through the listeners set in the generated binding class.
     */
    @OnClick({R.id.tvLoginOut,R.id.rl_beauty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLoginOut:
                Activity ctx = ActivityStack.getCurrentActivity();
                // Logout is refused while a call is running, with a toast on ActivityStack's
                // current activity.
                if (ActivityStack.rtcIsRunning()) {
                    Toast.makeText(ctx, "正在通话中", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonShowDialog dialog = new CommonShowDialog(this, R.style.loading_dialog);
                dialog.show();
                dialog.setTvTitle("确定退出吗?");
                // On confirm the session is logged out through LogoutHelper before the login
                // screen opens, and the analytics event is recorded last.
                dialog.getTvSure().setOnClickListener(v -> {
                    showLoading();
                    dialog.dismiss();
                    hideLoading();
                    LogoutHelper.logout();
                    LoginMainActivity.launch(mContext);
                    UmengEventUtil.onEvent(BaseApp.getInstance(), "setting_logout");
                });
                break;
            case R.id.rl_beauty:
                // The event is recorded before the in-call check, so it is counted even when the
                // call blocks the screen.
                UmengEventUtil.onEvent(BaseApp.getInstance(), "setting_beauty");
                Activity c = ActivityStack.getCurrentActivity();
                if (ActivityStack.rtcIsRunning()) {
                    Toast.makeText(c, "正在通话中", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Camera access is requested first; SettingBeautyActivity opens only when all
                // requested permissions are granted, and the no-permission dialog appears only
                // when noPermission reports quick as true.
                XXPermissions.with(mContext)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    startActivity(new Intent(mContext, SettingBeautyActivity.class));
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                if (quick) {
                                    DialogUtil.showNoPermissionDialog(mContext, denied);
                                }
                            }
                        });
                break;
        }
    }

}
