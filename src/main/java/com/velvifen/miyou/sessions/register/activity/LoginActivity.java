/*
 * Runs a phone-and-password sign-in screen. initData sets up the status bar, binds the annotated
 * views, wires their click handlers and fills in the agreement text. A login tap checks agreement,
 * empty fields and phone length, then passes a storage-permission request to a callback that holds
 * this activity. login() shows the loading dialog and asks PasswordLoginPresenter to authenticate;
 * the presenter answers through onLoginSuccess or onError. On success the screen signs into
 * NimUIKit with the returned id and token, stores the session in DemoCache, Preferences and SP,
 * and opens MainActivity or the profile screen before finishing. The agreement state is the
 * selected flag of ivSelected, which is shared with other screens through LoginProtocolEvent.
 */
package com.velvifen.miyou.sessions.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.annotation.IntField;
import app.annotation.AnnotationBinder;
import app.helper.MeiqiaUtil;
import app.helper.NotificationUtil;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.GenderEnum;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;
import com.velvifen.commonlibrary.network.bean.event.LoginProtocolEvent;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.webview.WebViewActivity;
import com.velvifen.commonlibrary.util.ActivityStartUtil;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.H5RouterUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.ToastHelper;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.modules.MainActivity;
import com.velvifen.miyou.sessions.login.presenter.PasswordLoginPresenter;
import com.velvifen.miyou.sessions.login.view.LoginResultView;
import com.velvifen.miyou.ui.widget.ColorClickTextView;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.preference.DemoCache;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.xiaoxu.tiancheng.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.keyboard.StatusBarHelper;

public class LoginActivity extends AbsBaseActivity<LoginResultView, PasswordLoginPresenter> implements LoginResultView {
    private AbortableFuture<LoginInfo> loginRequest;
    @IntField(R.id.ivBack)
    ImageView ivBack;
    @IntField(R.id.tvColorClick)
    ColorClickTextView tvColorClick;
    @IntField(R.id.tvRegister)
    TextView tvRegister;
    @IntField(R.id.etPhone)
    EditText etPhone;
    @IntField(R.id.etPwd)
    EditText etPwd;
    @IntField(R.id.tvLogin)
    TextView tvLogin;
    @IntField(R.id.ivOpend)
    ImageView ivOpend;
    @IntField(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @IntField(R.id.ivSelected)
    ImageView ivSelected;
    @IntField(R.id.ivKeFuMark)
    ImageView ivKeFuMark;

    /**
     * 设置监听
     */
    private void initListenner() {
        // Back closes the screen and then posts the current agreement state, so any subscriber to
        // LoginProtocolEvent can mirror the checkbox.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBus.getDefault().post(new LoginProtocolEvent(ivSelected.isSelected()));
            }
        });

        tvRegister.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        });

        tvForgetPwd.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, LoginForgetPwdActivity.class);
            startActivity(intent);
        });

        // This screen does not persist the agreement; it changes only through these two taps and
        // onLoginProtocalSelected.
        ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelected.setSelected(!ivSelected.isSelected());
            }
        });

        tvColorClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击协议文字也可以选中或不选
                ivSelected.setSelected(!ivSelected.isSelected());
            }
        });
        // Checks run in a fixed order: agreement, empty phone, empty password, phone length. The
        // first failure shows its toast and stops, so with nothing typed and the box unticked only
        // the agreement message appears.
        tvLogin.setOnClickListener((View view) -> {

                    // The phone is trimmed but the password is kept as typed, so spaces count as
                    // password characters and a password of only spaces passes the empty check.
                    String phoneTxt = etPhone.getText().toString().trim();
                    String password = etPwd.getText().toString();

                    if (!ivSelected.isSelected()) {
                        ToastHelper.showToast(getContext(), "同意用户协议及隐私政策后，才可以登录注册哦~");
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
                    // This is only a lower bound: a 10-character phone is rejected, while 11 or
                    // more characters go on to the permission request.
                    if (phoneTxt.length() < 11) {
                        ToastUtils.s(getContext(), "手机号为11位");
                        return;
                    }


                    // The presenter is not called in this listener; the permission result goes to
                    // LoginPermissionCallback, which is built with this activity.
                    XXPermissions.with(this)
                            // 申请多个权限
                            .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .request(new LoginPermissionCallback(this));
                }

        );
        ivOpend.setOnClickListener(v -> {
            togglePasswordVisibility(etPwd);
        });
        ivKeFuMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入客服页面
                MeiqiaUtil.openCustomerServiceWithInfo(mContext, false);
            }
        });
    }

    private void initProtocolText() {
        List<String> protocolItems = new ArrayList<>();
        protocolItems.add("《用户协议》");
        protocolItems.add("《隐私政策》");
        // The text-click listener gets a position that is used as an index into protocolItems.
        // Position 0 opens the user-agreement page and 1 the privacy page, each titled with its
        // own bracketed label.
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
    }

    private void dismissLoadingDialog() {
        hideLoading();
    }

    /**
     * Any input type other than exactly text plus password variation is switched to hidden, so the
     * first tap hides the password if the field starts in some other type. The icon then shows the
     * new state.
     */
    private void togglePasswordVisibility(EditText passwordEditText) {
        int currentInputType = passwordEditText.getInputType();
        // The selection start is read before setInputType and restored afterwards, so the cursor
        // stays at the same character after the toggle.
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
     * Reads both fields again instead of taking values from the click handler. It shows the
     * loading dialog that the NimUIKit callbacks in onLoginSuccess or onError later hide.
     */
    final void login() {
        String phoneTxt = etPhone.getText().toString().trim();
        String password = etPwd.getText().toString();
        showLoading();
        getPresenter().loginByPassword("" + phoneTxt, "" + password);

    }

    /**
     * This is the second stage of login: the app server's id and token become the NimUIKit account
     * and token. The loading dialog stays up until NimUIKit answers.
     */
    @Override
    public void onLoginSuccess(SmsLoginBean smsLoginBean) {
        final String account = String.valueOf(smsLoginBean.getId());
        final String token = smsLoginBean.getToken();
        // 登录成功
        LoginInfo info = new LoginInfo(account, token);
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                AbsNimLog.i(TAG, "login success");
                dismissLoadingDialog();
                // Account and token are taken from the LoginInfo that NimUIKit returns and written
                // to both DemoCache and Preferences.
                DemoCache.saveUserInfoAndAccount(param.getAccount(), param.getToken());
                Preferences.saveUserAccount(param.getAccount());
                Preferences.saveUserToken(param.getToken());
                NotificationUtil.applyNotificationConfig();
                //记录用户性别
                Preferences.saveUserGender(smsLoginBean.getGender());
                Preferences.saveUserNickname(smsLoginBean.getNickName());

                SP.put("phone", "" + smsLoginBean.getPhone());
                // Stored inverted: noPassword true becomes have_set_pwd false.
                SP.put("have_set_pwd", !smsLoginBean.getNoPassword());
                // registerFinish picks the destination and is mirrored into "first_info".
                // The profile screen starts from the account's gender.
                if (smsLoginBean.getRegisterFinish()) {
                    SP.put("first_info", true);
                    ActivityStartUtil.startMain(LoginActivity.this, MainActivity.class);
                } else {
                    SP.put("first_info", false);
                    RegisterUserInfoActivity.start(LoginActivity.this, GenderEnum.valueOf(smsLoginBean.getGender()));
                }
                // Finishing after either start keeps this screen from sitting in the back stack
                // behind the next one.
                finish();
            }

            @Override
            public void onFailed(int code) {
                // Failure and exception both hide the loading dialog and leave the user on this
                // screen. Only the failure toast includes the numeric code, so code 5 shows
                // 登录失败：5.
                LoginActivity.this.dismissLoadingDialog();
                ToastUtils.s(getContext(), "登录失败：" + code);
                loginRequest = null;
            }

            @Override
            public void onException(Throwable exception) {
                LoginActivity.this.dismissLoadingDialog();
                ToastUtils.s(getContext(), "登录失败");
                loginRequest = null;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("登录");
        //沉浸式状态栏相关
        StatusBarHelper.setStatusBarMode(this, false, true);
        // AnnotationBinder.bind must run before initListenner, because the listeners dereference the
        // injected view fields.
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(com.just.agentweb.R.color.white));
        //注册注解
        AnnotationBinder.bind(this);
        //设置监听
        initListenner();
        //显示协议文字
        initProtocolText();
    }

    @Override
    protected PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter();
    }

    /**
     * Hides the loading dialog started by login(). Because of the empty-string concatenation, a
     * null message is shown as the text null.
     */
    @Override
    public void onError(String errorMsg, int errorCode) {
        ToastUtils.s(getContext(), errorMsg + "");
        dismissLoadingDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    //事件相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginProtocalSelected(LoginProtocolEvent event) {
        // Sets the checkbox from the event and posts nothing back.
        ivSelected.setSelected(event.isSelected);
    }

}
