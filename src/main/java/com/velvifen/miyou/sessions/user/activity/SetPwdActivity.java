/*
 * Password-setting screen that checks two entered passwords and passes the first one to the
 * presenter's addPassword. On success it records have_set_pwd as true, shows a toast and closes
 * the screen; on error it shows the message. AnnotationBinder assigns its views in initData.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.sessions.presenter.JsonPasswordPresenter;
import com.velvifen.miyou.sessions.view.SuccessView;
import com.luck.picture.lib.tools.ToastUtils;
import com.xiaoxu.tiancheng.R;

import app.annotation.AnnotationBinder;
import app.annotation.IntField;
import ui.keyboard.StatusBarHelper;

public class SetPwdActivity extends AbsBaseActivity<SuccessView, JsonPasswordPresenter> implements SuccessView {

    @IntField(R.id.etPwd)
    EditText pwdEdit;
    @IntField(R.id.etConfirmPwd)
    EditText confirmPwdEdit;

    @IntField(R.id.tvConfirm)
    TextView confirmView;

    @IntField(R.id.ivBack)
    ImageView backView;

    private void initListenner() {
        backView.setOnClickListener(view -> {
            finish();
        });
        confirmView.setOnClickListener(view -> {
            // The checks run in order: both fields filled, both equal, then a length from 6 to 15
            // inclusive. The first check that fails shows its toast and stops.
            String pwd = pwdEdit.getText().toString();
            String confirmPwd = confirmPwdEdit.getText().toString();

            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)) {
                ToastUtils.s(getContext(), "请输入完整密码");
                return;
            }
            if (!pwd.equals(confirmPwd)) {
                ToastUtils.s(getContext(), "两次输入密码不一致");
                return;
            }

            // Once the two passwords are equal their lengths match, so these bounds act on a
            // single length. For example, 5 characters gives the minimum toast, 16 gives the
            // maximum toast, and 6 or 15 are sent.
            if (pwd.length() >= 6 && confirmPwd.length() >= 6) {

                if (pwd.length() <= 15 && confirmPwd.length() <= 15) {
                    showLoading();
                    getPresenter().addPassword(pwd);
                } else {

                    ToastUtils.s(getContext(), "密码不得高于15位");
                }

            } else {
                ToastUtils.s(getContext(), "密码最低6位");
            }


        });
    }

    @Override
    public void onSuccess() {
        hideLoading();
        // Stored before finish, so later reads of have_set_pwd see the password as set.
        SP.put("have_set_pwd",true);
        ToastUtils.s(getContext(), "密码已设置");

        finish();
    }

    @Override
    protected JsonPasswordPresenter createPresenter() {
        return new JsonPasswordPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarMode(this, false, true);
        StatusBarHelper.setStatusBarColor(this, ColorUtils.setColor(com.just.agentweb.R.color.white));
        // The @IntField fields are assigned only by this call, so it has to run before
        // initListenner uses them.
        AnnotationBinder.bind(this);
        initListenner();
    }

    @Override
    public void onError(String msg, int code) {
        hideLoading();
        ToastUtils.s(getContext(), "" + msg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
