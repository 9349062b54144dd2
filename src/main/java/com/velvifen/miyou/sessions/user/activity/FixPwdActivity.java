/*
 * Lets the user change their password. initData binds the fields through AnnotationBinder, and the
 * confirm click validates the three inputs and, if they pass, shows loading and calls
 * PasswordPresenter.changePassword. The presenter reports through DataUpdateView: success records
 * in SP that a password is set and closes the screen, and an error hides loading and shows the
 * reason.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.annotation.IntField;
import app.annotation.AnnotationBinder;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.sessions.presenter.PasswordPresenter;
import com.velvifen.miyou.sessions.view.DataUpdateView;
import com.luck.picture.lib.tools.ToastUtils;
import com.xiaoxu.tiancheng.R;

public class FixPwdActivity extends AbsBaseActivity<DataUpdateView, PasswordPresenter> implements DataUpdateView {

    @IntField(R.id.etOldPwd)
    EditText oldPwdEdit;

    @IntField(R.id.etPwd)
    EditText newPwdEdit;

    @IntField(R.id.etConfirmPwd)
    EditText confirmPwdEdit;

    @IntField(R.id.tvConfirm)
    TextView confirmButton;

    /**
     * Holds the confirmation text read on the latest click.
     */
    private String confirmPwd;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_fix_pwd;
    }

    @Override
    protected PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must come before initListenner, which uses confirmButton and the edit fields.
        AnnotationBinder.bind(this);
        setTitle("修改密码");
        initListenner();
    }

    private void initListenner() {
        confirmButton.setOnClickListener(v -> {
            String oldPwd = oldPwdEdit.getText().toString();
            String newPwd = newPwdEdit.getText().toString();
            confirmPwd = confirmPwdEdit.getText().toString();
            // Checks run in the order empty, mismatch, too short, too long, and only the first
            // failure is shown. New "abc" with confirm "abd" reports the mismatch rather than the
            // length, and only inputs of 6 to 15 characters with matching new and confirm reach
            // the presenter.
            if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
                ToastUtils.s(getContext(), "请输入完整密码");
            } else {
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.s(getContext(), "两次输入密码不一致");
                } else {
                    if (oldPwd.length() < 6 || newPwd.length() < 6 || confirmPwd.length() < 6) {
                        ToastUtils.s(getContext(), "密码最低6位");
                    } else if (oldPwd.length() > 15 || newPwd.length() > 15 || confirmPwd.length() > 15) {
                        ToastUtils.s(getContext(), "密码不得高于15位");
                    } else {
                        showLoading();
                        getPresenter().changePassword(oldPwd, newPwd);
                    }
                }
            }
        });
    }

    @Override
    public void onDataUpdated() {
        hideLoading();
        // Set only after a successful change.
        SP.put("have_set_pwd", true);//点击保存之后，默认已经设置密码
        ToastUtils.s(getContext(), "密码修改成功");
        finish();
    }

    @Override
    public void onError(String reason, int code) {
        hideLoading();
        // Appending "" keeps a null reason printable as the text null.
        ToastUtils.s(getContext(), reason + "");
    }

    @Override
    public Context getContext() {
        return this;
    }
}
