/*
 * Account security screen that loads the user's info on each resume. It uses that info to show the
 * phone number and to label the password row as either setting or changing a password. The
 * password row opens ModifyPasswordActivity in set or modify mode based on the same info. The
 * cancel-account row asks for confirmation before calling the presenter. The presenter replies
 * through showUserInfo, onError or onUserInfoEmpty, and onUserInfoEmpty logs out and opens the
 * login screen.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.UserInfoBean;
import com.velvifen.commonlibrary.ui.widget.dialog.CommonShowDialog;
import com.velvifen.commonlibrary.util.ActivityStartUtil;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.UmengEventUtil;
import com.velvifen.miyou.sessions.presenter.AccountPresenter;
import com.velvifen.miyou.sessions.register.activity.LoginMainActivity;
import com.velvifen.miyou.sessions.view.UserInfoView;
import com.netease.nim.uikit.preference.login.LogoutHelper;
import com.xiaoxu.tiancheng.R;

/**
 * 安全与帐号
 */
public class SafeAccountActivity extends AbsBaseActivity<UserInfoView, AccountPresenter> implements UserInfoView {

    /**
     * Null until showUserInfo supplies data; the password row ignores taps while it is null.
     */
    private UserInfoBean userInfo;

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.rlFixPwd)
    RelativeLayout itemModifyPassword;

    @BindView(R.id.rlCancelAccount)
    RelativeLayout rlCancelAccount;

    @BindView(R.id.rl_root)
    RelativeLayout llRoot;
    @BindView(R.id.tv_modify)
    TextView tvModify;


    private void initListener() {
        itemModifyPassword.setOnClickListener(view -> {
            if (null != userInfo) {
                // Accounts without a password open in setting mode (false); all others open in
                // modify mode (true).
                boolean isModifyMode = !userInfo.isNoPassword();
                ModifyPasswordActivity.launch(mContext, isModifyMode);
            }
        });

        rlCancelAccount.setOnClickListener(v -> {
            UmengEventUtil.onEvent(BaseApp.getInstance(),"setting_write_off");
            CommonShowDialog cancleDialog = new CommonShowDialog(this, R.style.loading_dialog);
            cancleDialog.show();
            cancleDialog.setTvTitle("注销后，原账户信息余额自动清空～ （15个工作日内再次登录，将自动中断注销流程)");
            // Only the confirm button starts the request. The loading state is shown before the
            // presenter is called, and the dialog is closed right after.
            cancleDialog.getTvSure().setOnClickListener(v2 -> {
                showLoading();
                getPresenter().cancelAccount2();
                cancleDialog.dismiss();
            });
        });
    }

    @Override
    public void onUserInfoEmpty() {
        hideLoading();
        // Ends the local session first, then starts the login screen through
        // ActivityStartUtil.startMain.
        LogoutHelper.logout();
        ActivityStartUtil.startMain(this, LoginMainActivity.class);
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("账户安全");
        initListener();
    }

    @Override
    public void showUserInfo(UserInfoBean data) {
        hideLoading();
        userInfo = data;
        // A null result still hides the loading state but leaves the content unchanged.
        if (userInfo != null) {
            llRoot.setVisibility(View.VISIBLE);
            tvPhone.setText("" + data.getPhone());
            tvModify.setText(userInfo.isNoPassword() ? "设置密码" : "修改密码");
        }
    }

    @Override
    public void onError(String msg, int code) {
        hideLoading();
        ToastUtil.s(getContext(), "" + msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the row label; for example, after a password has
        // been set, the text changes from the set label to the modify label.
        showLoading();
        getPresenter().loadUserInfo();
    }
}
