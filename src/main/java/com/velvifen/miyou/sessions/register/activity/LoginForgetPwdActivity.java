/*
 * Runs the password reset screen: it checks the phone, code and new password typed in, then asks
 * ForgetPwdPresenter to send a code or to reset the password, and reacts to the presenter through
 * the VerifyCodeView callbacks. A loading indicator is shown before each presenter request and
 * hidden by onError, onCodeExpired or onCountdownTick. onCountdownTick starts a one-minute
 * ResendCountDownTimer, which keeps tvGetCode unclickable and counting down. onDestroy cancels
 * that timer so it stops touching the views once the screen is gone.
 */
package com.velvifen.miyou.sessions.register.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.annotation.IntField;
import app.annotation.AnnotationBinder;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.miyou.sessions.login.presenter.ForgetPwdPresenter;
import com.velvifen.miyou.sessions.login.view.VerifyCodeView;
import com.velvifen.miyou.sessions.register.bean.LoginForgetPwdDataEditModel;
import com.luck.picture.lib.tools.ToastUtils;
import com.xiaoxu.tiancheng.R;

/**
 * 找回密码
 */
public class LoginForgetPwdActivity extends AbsBaseActivity<VerifyCodeView, ForgetPwdPresenter>
        implements VerifyCodeView {

    @IntField(R.id.ivBack)
    ImageView ivBack;

    @IntField(R.id.etPhone)
    EditText etPhone;
    @IntField(R.id.etCode)
    EditText etCode;
    @IntField(R.id.tvGetCode)
    TextView tvGetCode;
    @IntField(R.id.etNewPassword)
    EditText etNewPassword;
    @IntField(R.id.tvGetBack)
    TextView tvGetBack;

    /**
     * Holds at most one timer at a time; it is replaced in onCountdownTick and cancelled in
     * onDestroy.
     */
    private ResendCountDownTimer countDownTimer;
    /**
     * Created once in initData and reused; each reset attempt overwrites its three fields.
     */
    private LoginForgetPwdDataEditModel dataModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login_forget_pwd;
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before initListenner, which dereferences the @IntField views that this call
        // fills in.
        AnnotationBinder.bind(this);
        dataModel = new LoginForgetPwdDataEditModel();
        initListenner();
    }


    private void initListenner() {
        ivBack.setOnClickListener((view) -> {
            finish();
        });


        tvGetCode.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etPhone.getText())) {
                ToastUtils.s(getContext(), "手机号为空");
                return;
            }
            String phone = etPhone.getText().toString().trim();

            setDialogSetting(false, false);

            showLoading();
            getPresenter().sendForgetPwdCode(phone, "RESET_PSSWD");
        });

        tvGetBack.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etPhone.getText())) {
                ToastUtils.s(getContext(), "手机号为空");
                return;
            }

            if (TextUtils.isEmpty(etCode.getText())) {
                ToastUtils.s(getContext(), "验证码为空");
                return;
            }

            if (TextUtils.isEmpty(etNewPassword.getText())) {
                ToastUtils.s(getContext(), "密码为空");
                return;
            }

            // Accepted lengths run from 6 to 15 characters inclusive: 5 is rejected here, 15
            // passes and 16 is rejected below. Spaces count, because the password is not trimmed.
            if (etNewPassword.getText().length()<6){
                ToastUtils.s(getContext(), "设置密码少于6位");
                return;
            }
            if (etNewPassword.getText().length()>15){
                ToastUtils.s(getContext(), "设置密码多于15位");
                return;
            }


            // Only the phone is trimmed; the code and the password are sent exactly as typed.
            String phone =  etPhone.getText().toString().trim();
            String code = etCode.getText().toString();
            String pwd = etNewPassword.getText().toString();


            dataModel.phone = phone;
            dataModel.checkcode = code;
            dataModel.newPassword = pwd;
            showLoading();
            getPresenter().resetPassword(dataModel);
        });

    }

    @Override
    public void onError(String errMsg, int errCode) {
        hideLoading();
        ToastUtils.s(this, errMsg);
    }

    @Override
    public void onCodeExpired() {
        ToastUtils.s(getContext(), "重设密码成功！");
        finish();
        hideLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }



    @Override
    public void onCountdownTick() {
        // Cancelling the previous timer first keeps two timers from writing tvGetCode at the same
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60,000 ms in total, ticking every 1,000 ms as the constructor sets.
        countDownTimer = new ResendCountDownTimer(1 * 60 * 1000);
        countDownTimer.start();
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onFinish() {
            // When time runs out, the button text is restored and the button can be clicked again.
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division drops the remainder, so 59,600 ms left shows as 59秒.
            tvGetCode.setText("" + millisUntilFinished / 1000 + "秒");
        }
    }

}
