/*
 * Launch screen that decides where the app goes at start. On the first launch in a process,
 * initData only sets the splash background, and onResume waits one second and then polls every 100
 * ms until NimUIKit finishes init before calling checkProtocol. Later launches call checkProtocol
 * straight from initData. Until the protocol is agreed, a consent dialog is shown, and agreeing
 * runs agreeAndInit, which starts the SDKs and location and then initDeviceIds. From there, either
 * the presenter loads the theme and checks activation, which leads to navigateNext, or
 * navigateNext runs at once to route to login, profile registration or the main screen.
 */
package com.velvifen.miyou.sessions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.helper.Logger;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.ServiceSettings;
import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.CodeCons;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.ThemeBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ActivityStack;
import com.velvifen.commonlibrary.util.AppUtils;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.TimeUtils;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.app.AppContext;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.sessions.register.activity.LoginMainActivity;
import com.velvifen.miyou.sessions.register.activity.RegisterUserInfoActivity;
import com.velvifen.miyou.ui.widget.WelcomeDialog;
import com.luck.picture.lib.tools.ToastUtils;
import com.mob.MobSDK;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.xiaoxu.tiancheng.R;

import io.agora.openduo.utils.L;

import java.io.Serializable;
import java.util.ArrayList;

import ui.keyboard.StatusBarHelper;

public class WelcomeActivity extends AbsBaseActivity<WelcomeView, WelcomePresenter> implements WelcomeView {

    /**
     * Static, so it turns false for the rest of the process after the first onResume, and later
     * instances skip the splash wait.
     */
    private static boolean isFirstLaunch = true;
    /**
     * True while the splash background is up and the delayed check in onResume has not yet run.
     * While it is true, onNewIntent leaves the protocol check to that pending runnable.
     */
    private boolean splashShown = false;

    /**
     * When the Activity is finishing, no dialog is shown and agreeAndInit runs only if the protocol was already agreed.
     */
    private void showProtocolDialog() {
        if (isFinishing()) {
            if (!isProtocolPending()) {
                agreeAndInit();
            }
        } else {
            if (isProtocolPending()) {
                WelcomeDialog dialog = new WelcomeDialog(this);
                dialog.show();
                // The first decline switches the dialog to its second panel and reports a refusal
                // to MobSDK, but keeps the dialog open.
                dialog.getTvNoGo().setOnClickListener(
                        v -> {
                            dialog.getAgreeContentLL().setVisibility(View.GONE);
                            dialog.getAgreeLL().setVisibility(View.GONE);
                            dialog.getAgreeUsefulLL().setVisibility(View.VISIBLE);
                            dialog.getAgreeUsefulContent().setVisibility(View.VISIBLE);
                            MobSDK.submitPolicyGrantResult(false, null);
                        });
                // Both agree buttons run the same steps. They set one_only_first to true, which is
                // the key isProtocolPending reads back, then call agreeAndInit, set
                // isAgreedUserProtocol and log an analytics event.
                dialog.getTvGo().setOnClickListener(
                        v -> {
                            dialog.dismiss();
                            SP.put("one_only_first", true);
                            agreeAndInit();
                            SP.put("isAgreedUserProtocol", true);
                            UmengEventUtil.onEvent(BaseApp.getInstance(), "launch_protocol_agree");
                        });
                dialog.getTvAgreeUseful().setOnClickListener(
                        v -> {
                            dialog.dismiss();
                            SP.put("one_only_first", true);
                            agreeAndInit();
                            SP.put("isAgreedUserProtocol", true);
                            UmengEventUtil.onEvent(BaseApp.getInstance(), "launch_protocol_agree");
                        });
                // A decline on the second panel reports the refusal, calls ActivityStack.popAll
                // and finishes this Activity. agreeAndInit never runs on this path.
                dialog.getTvNoAgreeUseful().setOnClickListener(
                        v -> {
                            dialog.dismiss();
                            MobSDK.submitPolicyGrantResult(false, null);
                            ActivityStack.popAll();
                            finish();
                            UmengEventUtil.onEvent(BaseApp.getInstance(), "launch_protocol_disagree");
                        });
            } else {
                agreeAndInit();
            }
        }
    }

    private void loadData() {
        initDeviceIds();
    }

    private boolean isProtocolPending() {
        // Because of the false default, the protocol counts as pending until an agree button sets
        // one_only_first to true.
        boolean isAgreed = (boolean) SP.get("one_only_first", false);
        return !isAgreed;
    }

    private void checkProtocol() {
        showProtocolDialog();
    }

    /**
     * A list with more than one entry forwards its first element under the multi-message key, and
     * otherwise the first element goes under the notify-content key. Either way, MainActivity gets
     * a fresh Intent with only that extra.
     */
    private void forwardNotifyIntent(Intent intent) {
        ArrayList<Serializable> notify = (ArrayList<Serializable>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (notify != null && notify.size() > 1) {
            startMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.EXTRA_MUT_MESSAGE", notify.get(0)));
        } else {
            startMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notify.get(0)));
        }
    }

    /**
     * 一键登录获取号码校验
     */
    private void preVerifyOneClick() {
        // The callbacks only set AppContext.debugFlag, true on success and false on failure.
        // Nothing here waits for them, so navigation can go ahead before they fire.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void aVoid) {
                L.e(TAG, "aVoid：" + aVoid);
                Logger.info(TAG, "秒验处理成功");
                AppContext.debugFlag = true;
            }

            @Override
            public void onFailure(VerifyException e) {
                Logger.error(TAG, "秒验预登陆失败" + e.toString());
                AppContext.debugFlag = false;
            }
        });
    }

    private void navigateToMain() {
        startMainActivity(null);
    }

    private void startMainActivity(Intent intent) {
        MainActivity.start(this, intent);
    }

    private void setSplashBackground() {
        // Setting splashShown makes onResume delay the protocol check by one second.
        getWindow().setBackgroundDrawableResource(R.drawable.bg_welcome);
        splashShown = true;
    }

    private void initDeviceIds() {
        preVerifyOneClick();
        // The IMEI is passed to SP.put under imei only when AppUtils returns a non-empty value.
        if (AppUtils.getIMEI(WelcomeActivity.this) != null && !TextUtils.isEmpty(AppUtils.getIMEI(WelcomeActivity.this))) {
            SP.put("imei", AppUtils.getIMEI(WelcomeActivity.this));
        }
        // When isEnabled is false, only the error mode is logged and no oaid is written.
        if (AppContext.isEnabled()) {
            SP.put("oaid", AppContext.getClientId());
        } else {
            Logger.error(TAG, "获取失败，ErrorCode: " + AppContext.getMode());
        }

        // When enabledA is set, navigation waits for the theme and then the activation request;
        // otherwise navigateNext runs at once. navigateNext sets enabledA to true, so later passes
        // in the same process take the network branch.
        if (AppContext.enabledA) {
            UmengEventUtil.onEvent(BaseApp.getInstance(), "Cold_start");
            getPresenter().loadTheme();
        } else {
            navigateNext();
        }
    }

    /**
     * Runs only after consent, either from an agree button or because one_only_first was already
     * set. It reports the grant to MobSDK, sets the ServiceSettings privacy flags, starts location
     * and then loads the device ids.
     */
    private void agreeAndInit() {
        AppContext.initUMeng();
        MobSDK.submitPolicyGrantResult(true, null);
        ServiceSettings.updatePrivacyShow(mContext, true, true);
        ServiceSettings.updatePrivacyAgree(mContext, true);
        ((AppContext) BaseApp.getInstance()).startLocation();
        loadData();
    }

    @Override
    public void navigateNext() {
        // A missing token goes to login. A token without first_info goes to
        // RegisterUserInfoActivity as MALE. Otherwise the user goes to MainActivity, with a NIM
        // notification forwarded when the intent carries one.
        String token = Preferences.getUserToken();
        TimeUtils.modeSecondsNextEarlyMorningFlag();
        if (TextUtils.isEmpty(token)) {
            LoginMainActivity.launch(this);
            finish();
        } else {
            if (!(boolean) SP.get("first_info", false)) {
                RegisterUserInfoActivity.start(this, GenderEnum.MALE);
            } else {
                Intent intent = getIntent();
                if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    forwardNotifyIntent(intent);
                    // This return skips setting enabledA and the finish call below, so on this
                    // path the Activity stays open.
                    return;
                } else if (!isFirstLaunch && intent == null) {
                    finish();
                } else {
                    navigateToMain();
                }
            }
        }
        // Reached on every path except the notification forward above.
        AppContext.enabledA = true;
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, 0);
        StatusBarHelper.setStatusBarStyle(this, true, true);
        // After a restore, the old intent is replaced by an empty one so a stale notification
        // extra is not forwarded again.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }
        if (!isFirstLaunch) {
            checkProtocol();
        } else {
            setSplashBackground();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_welcome;
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    /**
     * Both presenter requests fail into this method, so a failed theme or activation call shows a
     * toast and leaves the user on this screen with no navigation.
     */
    @Override
    public void onError(String msg, int code) {
        Logger.error(TAG, "code：" + code + "msg：" + msg);
        hideLoading();
        ToastUtils.s(getContext(), "" + msg);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so navigateNext reads the extras of this intent.
        setIntent(intent);
        if (!splashShown) {
            checkProtocol();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLaunch) {
            isFirstLaunch = false;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (!NimUIKit.isInitComplete()) {
                        AbsNimLog.i(TAG, "wait for uikit cache!");
                        // The same Runnable reposts itself every 100 ms until isInitComplete
                        // returns true. The Handler uses the looper of the thread that runs
                        // onResume.
                        new Handler().postDelayed(this, 100);
                        return;
                    }
                    splashShown = false;
                    checkProtocol();
                }
            };
            if (splashShown) {
                new Handler().postDelayed(r, 1000);
            } else {
                r.run();
            }
        }
    }

    @Override
    public void onThemeLoaded(ThemeBean themeBean) {
        // A null theme is stored as an empty string under theme, and activation is checked in both
        // cases.
        String themeBeanToJson = "";
        if (themeBean != null) {
            themeBeanToJson = JSON.toJSONString(themeBean);
            if (!TextUtils.isEmpty(themeBean.getWxAppId())) {
                // Only a non-empty wxAppId replaces the shared CodeCons value.
                CodeCons.wx_share_pay_id = themeBean.getWxAppId();
            }
        }
        SP.put("theme", themeBeanToJson);
        getPresenter().checkAppActivated();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
