/*
 * Drives the login entry screen: it offers one-tap carrier login through SecVerify when the device
 * supports it, and otherwise sends the user to LoginCodeActivity. A successful SecVerify token
 * goes to OneClickLoginPresenter. Its result goes to loginWithNim, which signs in to NimUIKit,
 * saves the account locally and opens either MainActivity or RegisterUserInfoActivity. Any
 * clipboard invite code is read into AppContext.modeCode before a login starts, so the one-tap
 * request carries it. onResume starts one-tap login by itself once per instance, when it is
 * supported and READ_PHONE_STATE is already granted.
 */
package com.velvifen.miyou.sessions.register.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.helper.NotificationUtil;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.ActivityStartUtil;
import com.velvifen.commonlibrary.util.ClipboardUtil;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.ResourcesUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.app.AppContext;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.sessions.login.presenter.OneClickLoginPresenter;
import com.velvifen.miyou.ui.widget.ColorClickTextView;
import com.luck.picture.lib.tools.ToastUtils;
import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.preference.DemoCache;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.xiaoxu.tiancheng.R;

import java.util.HashMap;
import java.util.Map;

import ui.keyboard.StatusBarHelper;

public class LoginMainActivity extends BaseActivity {

    @BindView(R.id.btn_phone_login)
    Button btnPhoneLogin;

    @BindView(R.id.ivSelected)
    ImageView ivSelected;

    @BindView(R.id.tvColorClick)
    ColorClickTextView tvColorClick;

    @BindView(R.id.tv_other)
    TextView tvOther;

    private AbortableFuture<LoginInfo> loginFuture;

    /**
     * Set once in initData from SecVerify.isVerifySupport(); goLogin and onResume both branch on
     * it.
     */
    private boolean verifySupported = false;
    /**
     * Set before the automatic login starts, so each later onResume skips it.
     */
    private boolean autoLoginTriggered = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login_main;
    }

    /**
     * Static, so the throttle is shared by every launch call in the process rather than kept per
     * instance.
     */
    private static long lastClickTime = 0L;

    /**
     * Returns true when called within 1500 ms of the previous call, and records the current time
     * either way. For calls at t, t+1000 and t+2000 ms after a long pause, the first returns false
     * and the next two return true, because each call restarts the window.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1500) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void startOneKeyLogin() {

        // Registers logging hooks for the SecVerify authorization page events; besides logging,
        // opening an agreement page also finishes this activity.
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventResultCallback oAuthPageEventResultCallback) {
                oAuthPageEventResultCallback.pageOpenCallback(() -> {
                    Log.i(TAG, System.currentTimeMillis() + " pageOpened");
                });

                oAuthPageEventResultCallback.loginBtnClickedCallback(() -> {
                    Log.i(TAG, System.currentTimeMillis() + " loginBtnClicked");
                });

                oAuthPageEventResultCallback.agreementPageClosedCallback(() -> {
                    Log.i(TAG, System.currentTimeMillis() + " agreementPageClosed");
                });

                oAuthPageEventResultCallback.agreementPageOpenedCallback(() -> {
                    Log.i(TAG, System.currentTimeMillis() + " agreementPageOpened");
                    finish();
                });

                oAuthPageEventResultCallback.cusAgreement1ClickedCallback(() -> {
                    Log.i(TAG, System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                });

                oAuthPageEventResultCallback.cusAgreement2ClickedCallback(() -> {
                    Log.i(TAG, System.currentTimeMillis() + " cusAgreement2ClickedCallback");
                });

                oAuthPageEventResultCallback.pageCloseCallback(() -> {
                    Log.i(TAG, System.currentTimeMillis() + " pageClosed");
                });

                oAuthPageEventResultCallback.checkboxStatusChangedCallback(check -> {
                    Log.i(TAG, System.currentTimeMillis() + " current status is " + check);
                });
            }
        });


        SecVerify.setAdapterClass(OneKeyLoginView.class); //设置自定义的授权页面
        // Applies the UiSettings again just before verify, so the page opened below uses them.
        initListenner();

        //授权页不自动关闭，登录流程结束后手动关闭
        SecVerify.autoFinishOAuthPage(false);
        SecVerify.setTimeOut(5000);

        // hideLoading runs for every code. Codes 6119147 to 6119149 log an open failure with an
        // operator label, and 6119150 stops here with no fallback. Every other code except 6119140
        // opens code login and stops there, and the success event at the end fires only for
        // 6119140.
        SecVerify.verify((errcode, errdesc) -> {
            Log.d("SecVerifyActivity", "授权页面相关回调及错误码     :" + errcode + "   " + errdesc);

            hideLoading();

            if (errcode == 6119147) {
                Map<String, String> labelMap = new HashMap<>();
                labelMap.put("operator", "移动");
                UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_mob_open_fail", labelMap);
            }

            if (errcode == 6119148) {
                Map<String, String> labelMap = new HashMap<>();
                labelMap.put("operator", "联通");
                UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_mob_open_fail", labelMap);
            }

            if (errcode == 6119149) {
                Map<String, String> labelMap = new HashMap<>();
                labelMap.put("operator", "电信");
                UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_mob_open_fail", labelMap);
            }

            if (errcode == 6119150) {
                return;
            }
            if (errcode != 6119140) {
                LoginCodeActivity.launch(mContext);
                return;
            }
            UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_mob_open_success");

        }, new GetTokenCallback() {
            @Override
            public void onComplete(VerifyResult verifyResult) {
                Map<String, String> labelMap = new HashMap<>();
                labelMap.put("operator", verifyResult.getOperator());
                UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_mob_login", labelMap);
                // Reading the clipboard here, before oneClickLogin, lets a code copied in the
                // meantime reach the request through AppContext.modeCode.
                handleInviteCode();
                //处理成功的结果
                Log.d("SecVerifyActivity", verifyResult.getOperator());
                showLoading();
                // A new presenter is made for each attempt. On success the bean goes to
                // loginWithNim, which keeps the loading indicator up until the NimUIKit login
                // ends; on failure the indicator is hidden and errMsg is shown.
                new OneClickLoginPresenter<>().oneClickLogin(verifyResult.getToken(), verifyResult.getOpToken(), verifyResult.getOperator(), AppContext.modeCode, new BasePresenter.Action<SmsLoginBean>() {
                    @Override
                    public void successCallback(SmsLoginBean bean) {
                        loginWithNim(bean);
                    }

                    @Override
                    public void failureCallback(String errMsg, int errCode) {
                        hideLoading();
                        ToastUtils.s(mContext, errMsg);
                    }
                });
            }

            @Override
            public void onFailure(VerifyException e) {
                UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_mob_liantong_fail");
                //处理失败的结果
                Throwable cause = e.getCause();
                Log.d("SecVerifyActivity", "处理失败的结果" + (cause != null ? cause.getMessage() : ""));
                hideLoading();
                // The page was set not to close itself, so it is closed here before falling back
                // to code login.
                SecVerify.finishOAuthPage();
                LoginCodeActivity.launch(LoginMainActivity.this.mContext);

            }
        });
    }

    /**
     * Drops a launch that comes within 1500 ms of the previous launch call, using isFastClick.
     */
    public static void launch(Context context) {
        if (!isFastClick()) {
            ActivityStartUtil.startMain(context, LoginMainActivity.class);
        }
    }

    /**
     * Called from initData and again from startOneKeyLogin, so the settings are in place whichever
     * path opens the page.
     */
    private void initListenner() {
        SecVerify.setUiSettings(new UiSettings.Builder()
                .setTranslateAnim(true)
                .setImmersiveTheme(true)          //设置授权界面状态栏是否为沉浸式
                .setLoginBtnHeight(50)            //设置登录按钮高度
                .setLoginBtnImgId(ResourcesUtil.setResourceId(R.drawable.common_btn_selector))//设置登录按钮背景资源
                .setCusAgreementNameId1("用户协议")  //设置授权页面自定义协议名称1
                .setCusAgreementUrl1(H5RouterUtil.getUserAgreementUrl())        //设置授权页面自定义协议跳转地址1
                .setCusAgreementNameId2("隐私政策")  //设置授权页面自定义协议名称2
                .setCusAgreementUrl2(H5RouterUtil.getUserPrivateUrl()) //设置授权页面自定义协议跳转地址2
                .setImmersiveStatusTextColorBlack(true)//设置授权页面状态栏字体是否为黑色
                .build());
    }


    /**
     * Chooses the login path from verifySupported, which initData computes: one-tap login when
     * true, otherwise the code login screen plus a login_by_phone event.
     */
    final void goLogin() {
        if (verifySupported) {
            startOneKeyLogin();
        } else {
            LoginCodeActivity.launch(mContext);
            UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_phone");
        }
    }

    /**
     * Reads the clipboard and, when the text starts with xm_frompid=, stores the rest in
     * AppContext.modeCode; any other text leaves it unchanged. For "xm_frompid=8812" the value
     * becomes "8812". replace removes every occurrence of the prefix, not only the leading one.
     */
    private void handleInviteCode() {
        String code = ClipboardUtil.getParse();
        Log.i(TAG, "handUserInviteCode 读取成功: +++" + code);
        if (code.startsWith("xm_frompid=")) {
            AppContext.modeCode = code.replace("xm_frompid=", "");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);
        initViews();

        initListenner();

        // Checked after initListenner has set the UiSettings; the result gates both goLogin and
        // the automatic login in onResume.
        verifySupported = SecVerify.isVerifySupport();
        Log.e(TAG, "isVerifySuppor：" + verifySupported);


        // The agreement checkbox starts from the value saved in SP, or false when nothing was
        // stored. Each tap flips it and saves the new value, and the agree event fires only when
        // it turns on.
        boolean isAgreedUserProtocol = (boolean) SP.get("isAgreedUserProtocol", false);
        ivSelected.setSelected(isAgreedUserProtocol);
        ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ivSelected.setSelected(!ivSelected.isSelected());
                SP.put("isAgreedUserProtocol", ivSelected.isSelected());
                if (ivSelected.isSelected()) {
                    //同意协议点击
                    UmengEventUtil.onEvent(BaseApp.getInstance(), "login_protocol_agree");

                }
            }
        });


        // Reads any invite code first, then asks for READ_PHONE_STATE; LoginMainPermissionCallback
        // receives the outcome.
        btnPhoneLogin.setOnClickListener((view) -> {
            handleInviteCode();
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_PHONE_STATE
                    ).request(new LoginMainPermissionCallback(this));
        });
        // Goes straight to code login without the permission request.
        tvOther.setOnClickListener((view) -> {
            handleInviteCode();
            LoginCodeActivity.launch(mContext);

        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs at most once per instance. The flag is set just before goLogin, and only when the
        // permission is already granted, so a resume without the permission leaves the auto-start
        // for a later resume.
        if (verifySupported  && !autoLoginTriggered) {
            if (XXPermissions.hasPermission(this,Manifest.permission.READ_PHONE_STATE)) {
                autoLoginTriggered = true;
                goLogin();
            }
        }

    }

    private void initViews() {

    }

    /**
     * Turns the login bean into a NimUIKit login. String concatenation turns the id and token into
     * text, so an id of 42 becomes "42". Every outcome clears loginFuture and hides the loading
     * indicator shown before the request.
     */
    protected void loginWithNim(SmsLoginBean bean) {
        LoginInfo info = new LoginInfo("" + bean.getId(), "" + bean.getToken(), null, 0);
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {

                UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_nim_success");

                loginFuture = null;
                hideLoading();

                // Account and token are saved to both DemoCache and Preferences before the screen
                // switch below.
                DemoCache.saveUserInfoAndAccount(param.getAccount(), param.getToken());
                Preferences.saveUserAccount(param.getAccount());
                Preferences.saveUserToken(param.getToken());

                NotificationUtil.applyNotificationConfig();
                Preferences.saveUserGender(bean.getGender());
                Preferences.saveUserNickname(bean.getNickName());

                SP.put("phone", "" + bean.getPhone());
                // have_set_pwd is stored as the inverse of getNoPassword.
                SP.put("have_set_pwd", !bean.getNoPassword());
                // getRegisterFinish picks both the saved first_info flag and the next screen: true
                // opens MainActivity, false opens the profile screen.
                if (bean.getRegisterFinish()) {
                    ///完成注册
                    SP.put("first_info", true);
                    ActivityStartUtil.startMain(LoginMainActivity.this, MainActivity.class);
                } else {
                    ///没有完成注册
                    SP.put("first_info", false);

                    // The profile screen starts from the account's gender.
                    RegisterUserInfoActivity.start(LoginMainActivity.this, GenderEnum.valueOf(bean.getGender()));
                }

                // Closed by hand because autoFinishOAuthPage was turned off; this activity
                // finishes too, on either branch.
                SecVerify.finishOAuthPage();
                finish();
            }

            @Override
            public void onFailed(int code) {
                // A failure clears the spinner, logs an event and tells the user, who stays on this
                // screen.
                hideLoading();
                UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_nim_fail");
                loginFuture = null;
                ToastUtils.s(mContext, "登录失败，请重试");
            }

            @Override
            public void onException(Throwable exception) {
                UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_nim_fail");
                hideLoading();
                loginFuture = null;
                ToastUtils.s(mContext, "登录失败，请重试");
            }
        });
    }

}
