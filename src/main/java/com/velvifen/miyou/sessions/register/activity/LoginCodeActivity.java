/*
 * Runs a phone sign-in screen with two modes toggled by switchLoginType: SMS code (etPhone,
 * etCode) and password (etPhone2, etPwd). The agreement state lives in ivSelected, is saved under
 * the SP key isAgreedUserProtocol and is restored by initProtocolText. When the box is unticked,
 * asking for a code or a password login opens WelcomeDialog, whose agree buttons tick it. Sending
 * a code goes through LoginPresenter.sendSmsCode, and onCodeSent starts a 60-second
 * SmsCountDownTimer that locks tvGetCode until it finishes or onDestroy cancels it. SMS login
 * first reads an invite code from the clipboard and then calls loginBySms; onSmsLoginSuccess signs
 * into NimUIKit, stores the session and opens MainActivity or the profile screen.
 */
package com.velvifen.miyou.sessions.register.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.helper.MeiqiaUtil;
import app.helper.NotificationUtil;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.SmsCodeEnum;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.ClipboardUtil;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.app.AppContext;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.sessions.login.presenter.LoginPresenter;
import com.velvifen.miyou.sessions.login.view.SmsLoginView;
import com.velvifen.miyou.ui.widget.ColorClickTextView;
import com.velvifen.miyou.ui.widget.WelcomeDialog;
import com.duma.ld.mylibrary.SwitchView;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.preference.DemoCache;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginCodeActivity extends AbsBaseActivity<SmsLoginView, LoginPresenter> implements SmsLoginView {
    private AbortableFuture<LoginInfo> loginRequest;
    @BindView(R.id.tvColorClick)
    ColorClickTextView tvColorClick;

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.ivSelected)
    ImageView ivSelected;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivKeFuMark)
    ImageView ivKeFuMark;
    @BindView(R.id.vEditPhoneLine)
    View vEditPhoneLine;
    @BindView(R.id.vEditCodeLine)
    View vEditCodeLine;


    /**
     * These views belong to the password panel llPasswordLogin. etPhone is the SMS panel's phone
     * field and etPhone2 the password panel's.
     */
    @BindView(R.id.vEditPhoneLine2)
    View vEditPhoneLine2;
    @BindView(R.id.etPhone2)
    EditText etPhone2;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvPasswordLogin)
    TextView tvPasswordLogin;
    @BindView(R.id.vEditPasswordLine)
    View vEditPasswordLine;
    @BindView(R.id.ivOpend)
    ImageView ivOpend;


    @BindView(R.id.switchLoginType)
    SwitchView switchLoginType;

    @BindView(R.id.llPhoneLogin)
    LinearLayout llPhoneLogin;
    @BindView(R.id.llPasswordLogin)
    LinearLayout llPasswordLogin;

    /**
     * A new timer is created on each onCodeSent; onDestroy cancels and clears it.
     */
    private SmsCountDownTimer countDownTimer;


    /**
     * 设置监听
     */
    private void initListenner() {


        // Both the checkbox and the agreement text flip the flag and write the new value to SP at
        // once. The choice therefore survives to the next launch, where initProtocolText reads it
        // back.
        ivSelected.setOnClickListener(v -> {
            ivSelected.setSelected(!ivSelected.isSelected());
            SP.put("isAgreedUserProtocol", ivSelected.isSelected());
        });

        tvColorClick.setOnClickListener(v -> {
            //点击协议文字也可以选中或不选
            ivSelected.setSelected(!ivSelected.isSelected());
            SP.put("isAgreedUserProtocol", ivSelected.isSelected());
        });

        // Checks only agreement and an empty field; unlike the password path, there is no length
        // check here.
        tvGetCode.setOnClickListener(v -> {

            if (!ivSelected.isSelected()) {
                showProtocolDialog();
                return;
            }

            if (TextUtils.isEmpty(etPhone.getText())) {
                ToastUtils.s(mContext, "手机号为空");
                return;
            }
            String phone = etPhone.getText().toString().trim();
            setDialogSetting(false, false);
            // The loading dialog stays up until onCodeSent or onError hides it.
            showLoading();
            getPresenter().sendSmsCode(phone, SmsCodeEnum.LOGIN);
            UmengEventUtil.onEvent(BaseApp.getInstance(), "login_send_sms");
        });


        // Unlike the code and password-login buttons, an unticked box here shows only a toast, not
        // WelcomeDialog. The code is checked only for being empty.
        tvLogin.setOnClickListener((View view) -> {
                    if (!ivSelected.isSelected()) {
                        ToastHelper.showToast(mContext, "请阅读并勾选协议");
                        return;
                    }

                    if (TextUtils.isEmpty(etPhone.getText())) {
                        ToastUtils.s(mContext, "手机号为空");
                        return;
                    }

                    if (TextUtils.isEmpty(etCode.getText())) {
                        ToastUtils.s(mContext, "验证码为空");
                        return;
                    }
                    loginByPhone();
                }

        );

        ivKeFuMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入客服页面
                MeiqiaUtil.openCustomerServiceWithInfo(mContext, false);
            }
        });

        //添加focusChange事件
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Each field's underline shows one color while focused and another when not, and
                // the null check skips a missing underline view. etCode, etPhone2 and etPwd below
                // follow the same pattern.
                if (vEditPhoneLine != null) {
                    if (hasFocus)
                        vEditPhoneLine.setBackgroundColor(Color.parseColor("#8D27D9"));
                    else
                        vEditPhoneLine.setBackgroundColor(Color.parseColor("#E6E6E6"));

                }
            }
        });

        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (vEditCodeLine != null) {
                    if (hasFocus)
                        vEditCodeLine.setBackgroundColor(Color.parseColor("#8D27D9"));
                    else
                        vEditCodeLine.setBackgroundColor(Color.parseColor("#E6E6E6"));

                }
            }
        });

        switchLoginType.setOnClickCheckedListener(new SwitchView.OnClickCheckedListener() {
            @Override
            public void onClick() {
                // Checked shows the password panel and hides the SMS panel; unchecked does the
                // reverse. GONE makes the hidden panel take no space.
                if (switchLoginType.isChecked()) {
                    llPasswordLogin.setVisibility(View.VISIBLE);
                    llPhoneLogin.setVisibility(View.GONE);
                } else {
                    llPasswordLogin.setVisibility(View.GONE);
                    llPhoneLogin.setVisibility(View.VISIBLE);
                }
            }

        });


        etPhone2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (vEditPhoneLine2 != null) {
                    if (hasFocus)
                        vEditPhoneLine2.setBackgroundColor(Color.parseColor("#8D27D9"));
                    else
                        vEditPhoneLine2.setBackgroundColor(Color.parseColor("#E6E6E6"));

                }
            }
        });

        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (vEditPasswordLine != null) {
                    if (hasFocus)
                        vEditPasswordLine.setBackgroundColor(Color.parseColor("#8D27D9"));
                    else
                        vEditPasswordLine.setBackgroundColor(Color.parseColor("#E6E6E6"));

                }
            }
        });


        ivOpend.setOnClickListener(v -> {
            togglePasswordVisibility(etPwd);
        });

        //密码登录
        tvPasswordLogin.setOnClickListener(v -> {

            // Checks run in order: agreement (opens WelcomeDialog), empty phone, empty password,
            // then at least 11 characters. A 10-character phone stops with the 11-digit toast.
            String phoneTxt = etPhone2.getText().toString().trim();
            String password = etPwd.getText().toString();

            if (!ivSelected.isSelected()) {
                showProtocolDialog();
                return;
            }

            //格式检测
            if (TextUtils.isEmpty(phoneTxt)) {
                ToastUtils.s(getContext(), "手机号为空");
                return;
            }

            if (TextUtils.isEmpty(password)) {
                ToastUtils.s(getContext(), "密码未输入");
                return;
            }
            if (phoneTxt.length() < 11) {
                ToastUtils.s(getContext(), "手机号为11位");
                return;
            }

            // loginByPassword is not called from this listener; the permission result goes to
            // LoginCodePermissionCallback, which is built with this activity.
            XXPermissions.with(this)
                    // 申请多个权限
                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new LoginCodePermissionCallback(this));

        });


    }

    /**
     * Logs the raw clipboard text. Only text that begins with xm_frompid= changes
     * AppContext.modeCode, and replace removes every occurrence of that marker, so xm_frompid=AB7
     * gives AB7. Any other clipboard text leaves the previous value in place.
     */
    private void readInviteCodeFromClipboard() {
        String parse = ClipboardUtil.getParse();
        Log.i(TAG, "handUserInviteCode 读取成功: +++" + parse);
        if (parse.startsWith("xm_frompid=")) {
            AppContext.modeCode = parse.replace("xm_frompid=", "");
        }
    }

    private void initProtocolText() {
        List<String> protocolItems = new ArrayList<>();
        protocolItems.add("《用户协议》");
        protocolItems.add("《隐私政策》");
        tvColorClick.setColorClickString(getResources().getString(R.string.login_protocol))
                .setItems(protocolItems)
                .build().setOnTextClickListener(position -> {
            if (position == 0) {
                WebViewActivity.startWebView(getContext(), H5RouterUtil.getUserAgreementUrl(), protocolItems.get(position));
            }
            if (position == 1) {
                WebViewActivity.startWebView(getContext(), H5RouterUtil.getUserPrivateUrl(), protocolItems.get(position));
            }
        });
        // Restores the saved agreement and defaults to unticked when the key was never written.
        // The cast relies on SP returning a Boolean for this key.
        boolean isAgreedUserProtocol = (boolean) SP.get("isAgreedUserProtocol", false);
        ivSelected.setSelected(isAgreedUserProtocol);
    }

    /**
     * Cancelling only closes the dialog and leaves the box as it was. Both agree buttons save the
     * agreement, tick the box and log launch_protocol_agree. The blocked action is not resumed, so
     * the user must tap again.
     */
    private void showProtocolDialog() {
        WelcomeDialog welcomeDialog = new WelcomeDialog(this);
        welcomeDialog.show();
        welcomeDialog.getTvNoGo().setOnClickListener(v -> {
            welcomeDialog.dismiss();
        });
        welcomeDialog.getTvGo().setOnClickListener(v -> {
            welcomeDialog.dismiss();
            SP.put("isAgreedUserProtocol", true);
            ivSelected.setSelected(true);
            UmengEventUtil.onEvent(BaseApp.getInstance(), "launch_protocol_agree");
        });
        welcomeDialog.getTvAgreeUseful().setOnClickListener(v -> {
            welcomeDialog.dismiss();
            SP.put("isAgreedUserProtocol", true);
            ivSelected.setSelected(true);
            UmengEventUtil.onEvent(BaseApp.getInstance(), "launch_protocol_agree");
        });
    }

    /**
     * Any input type other than exactly text plus password variation becomes hidden. The cursor
     * index read first is restored after the type change.
     */
    private void togglePasswordVisibility(EditText passwordEditText) {
        int currentInputType = passwordEditText.getInputType();
        int cursorPosition = passwordEditText.getSelectionStart();
        if (currentInputType != (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            ivOpend.setImageResource(R.mipmap.login_password_close);
        } else {
            passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            ivOpend.setImageResource(R.mipmap.login_password_open);
        }
        passwordEditText.setSelection(cursorPosition);
    }

    /**
     * Starts this screen from the given Context with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCodeSent() {
        // Each successful send starts a fresh 60,000 ms timer that ticks every 1,000 ms.
        // CountDownTimer fires the first tick right after start, which is when the button becomes
        // unclickable.
        countDownTimer = new SmsCountDownTimer(60000);
        countDownTimer.start();
        hideLoading();
    }

    @Override
    public void onSmsLoginSuccess(SmsLoginBean smsLoginBean) {
        final String account = String.valueOf(smsLoginBean.getId());
        final String token = smsLoginBean.getToken();
        // 登录成功
        LoginInfo info = new LoginInfo(smsLoginBean.getId() + "", smsLoginBean.getToken() + "", null, 0);
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                UmengEventUtil.onEvent(BaseApp.getInstance(), "login_by_phone_success");
                loginRequest = null;
                hideLoading();
                // DemoCache gets the values returned by NimUIKit, while Preferences below gets
                // those from the server response.
                DemoCache.saveUserInfoAndAccount(param.getAccount(), param.getToken());
                NotificationUtil.applyNotificationConfig();
                //记录用户性别
                Preferences.saveUserGender(smsLoginBean.getGender());
                Preferences.saveUserNickname(smsLoginBean.getNickName());
                Preferences.saveUserAccount(account);
                Preferences.saveUserToken(token);

                SP.put("phone", "" + smsLoginBean.getPhone());
                SP.put("have_set_pwd", !smsLoginBean.getNoPassword());
                // registerFinish picks MainActivity or the profile-completion screen and is
                // mirrored into "first_info". The profile screen starts from the account's gender.
                if (smsLoginBean.getRegisterFinish()) {
                    SP.put("first_info", true);
                    MainActivity.start(LoginCodeActivity.this, null);
                } else {
                    SP.put("first_info", false);
                    RegisterUserInfoActivity.start(LoginCodeActivity.this, GenderEnum.valueOf(smsLoginBean.getGender()));
                }
                // Both branches finish this screen, so it does not stay behind the next one.
                finish();
            }

            @Override
            public void onFailed(int code) {
                // Both failure paths hide the loading dialog and show the same retry toast without
                // the error code. The entered phone and code stay in their fields.
                hideLoading();
                loginRequest = null;
                ToastHelper.showToast(mContext, "登录失败，请重试");
            }

            @Override
            public void onException(Throwable exception) {
                hideLoading();
                loginRequest = null;
                ToastHelper.showToast(mContext, "登录失败，请重试");
            }
        });
    }

    /**
     * The clipboard is read first, so an invite code copied just before tapping is sent with this
     * request as AppContext.modeCode. The code field is passed to the presenter untrimmed.
     */
    private void loginByPhone() {
        readInviteCodeFromClipboard();
        String phoneTxt = etPhone.getText().toString().trim();
        String passwdTxt = etCode.getText().toString();
        showLoading();
        getPresenter().loginBySms(phoneTxt, passwdTxt, AppContext.modeCode);

    }

    /**
     * Password counterpart of loginByPhone: it reads the password panel's fields and sends no
     * invite code.
     */
    final void loginByPassword() {
        String phoneTxt = etPhone2.getText().toString().trim();
        String password = etPwd.getText().toString();
        showLoading();
        getPresenter().loginByPassword("" + phoneTxt, "" + password);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(R.color.transparent));
        StatusBarHelper.setStatusBarMode(this, true, true);
        //设置监听
        initListenner();
        //显示协议文字
        initProtocolText();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login_code;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still showing. Cancelling the timer stops onTick from writing
        // to tvGetCode once the screen is gone.
        hideLoading();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Shared by SMS sending and both login paths: it hides the loading dialog and shows the server
     * message. No countdown starts, so tvGetCode stays usable.
     */
    @Override
    public void onError(String errorMsg, int errorCode) {
        hideLoading();
        ToastUtils.s(this, errorMsg);
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * A non-static inner class, so it can reach tvGetCode directly; it drives the resend button's
     * label and clickability during the wait.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);// 第一个参数表示总时间，第二个参数表示间隔时间。
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes the button tappable again once the full
            // duration has passed.
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is reset on every tick, not just once. Integer division floors the
            // remaining time, so 59,400 ms shows 59秒.
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
