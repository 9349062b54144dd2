/*
 * Lets the user either set a first password or change an existing one, depending on a boolean
 * passed at launch. launch stores the flag as an intent extra, and initData reads it back, titles
 * the page, hides the old-password row in set mode and wires the submit button. Submit checks the
 * two new entries locally, shows a loading state and calls the presenter. The presenter answers
 * through the PasswordView callbacks, and each of those clears the loading state again.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.miyou.sessions.presenter.PasswordPresenter2;
import com.velvifen.miyou.sessions.presenter.PasswordView;
import com.luck.picture.lib.tools.ToastUtils;
import com.xiaoxu.tiancheng.R;

public class ModifyPasswordActivity extends AbsBaseActivity<PasswordView, PasswordPresenter2> implements PasswordView {

    @BindView(R.id.ll_old_pwd)
    LinearLayout llOldPwd;
    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R.id.edit_confirm_pwd)
    EditText editConfirmPwd;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    // 是否是修改模式 true-修改  false-设置
    private boolean isModifyMode = true;

    /**
     * Callers pick the mode here; the extra key must match the one read in initData, which falls
     * back to modify mode when the extra is absent.
     */
    public static void launch(Context context, boolean isModifyMode) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra("EXTRA_DATA", isModifyMode);
        context.startActivity(intent);
    }

    private void initListener() {
        btnSubmit.setOnClickListener(v -> {
            String newPwd = editNewPwd.getText().toString();
            String confirmPwd = editConfirmPwd.getText().toString();
            // Checks run in this order and stop at the first failure: mismatch, then shorter than
            // 6, then longer than 15, so accepted lengths are 6 to 15 inclusive. For example "abc"
            // typed twice passes the match check and is then rejected as too short.
            if (!newPwd.equals(confirmPwd)) {
                ToastUtils.s(getContext(), "两次输入密码不一致");
                return;
            }
            if (newPwd.length() < 6) {
                ToastUtils.s(getContext(), "密码最低6位");
                return;
            }
            if (newPwd.length() > 15) {
                ToastUtils.s(getContext(), "密码不得高于15位");
                return;
            }
            // Only modify mode sends the old password; set mode never reads the hidden
            // old-password field.
            if (isModifyMode) {
                String oldPwd = editOldPwd.getText().toString();
                showLoading();
                getPresenter().modifyPassword(oldPwd, newPwd);
            } else {
                showLoading();
                getPresenter().addPassword(newPwd);
            }
        });
    }

    private void initView() {
        if (!isModifyMode) {
            llOldPwd.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected PasswordPresenter2 createPresenter() {
        return new PasswordPresenter2();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isModifyMode = getIntent().getBooleanExtra("EXTRA_DATA", true);
        setTitle(isModifyMode ? "修改密码" : "设置密码");
        initView();
        initListener();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(String error, int errCode) {
        hideLoading();
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        ToastUtils.s(getContext(), "" + error);
    }

    @Override
    public void onPasswordAdded() {
        hideLoading();
        // Both success paths record in SP that a password now exists before closing the screen.
        SP.put("have_set_pwd", true);
        ToastUtils.s(getContext(), "密码已设置");
        finish();
    }

    @Override
    public void onPasswordModified() {
        hideLoading();
        SP.put("have_set_pwd", true);
        ToastUtils.s(getContext(), "密码已修改");
        finish();
    }
}
