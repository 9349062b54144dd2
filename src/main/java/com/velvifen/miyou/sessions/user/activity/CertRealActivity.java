/*
 * Collects a phone number, name and ID number for real-name verification and hands them to a
 * NameAuthPresenter. The button listener set up in initData sends them. The presenter answers
 * through the RefreshView callbacks: onError hides the loading indicator and shows the message,
 * and onRefresh treats the call as accepted, shows a submitted-for-review toast and closes the
 * screen.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.view.RefreshView;
import com.velvifen.miyou.sessions.presenter.NameAuthPresenter;
import com.xiaoxu.tiancheng.R;

import app.annotation.AnnotationBinder;

public class CertRealActivity extends AbsBaseActivity<RefreshView, NameAuthPresenter> implements RefreshView {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIdNum)
    EditText etIdNum;
    @BindView(R.id.tvBtn)
    TextView tvBtn;


    private void initListener() {
        // Fields are checked in the order phone, name, ID number. The first empty one produces a
        // toast and stops the handler, so one tap shows at most one prompt and nothing is sent
        // until all three are non-empty.
        tvBtn.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            String name = etName.getText().toString();
            String idNum = etIdNum.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.s(getContext(), "请填写您的手机号");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtil.s(getContext(), "请填写您的姓名");
                return;
            }
            if (TextUtils.isEmpty(idNum)) {
                ToastUtil.s(getContext(), "请填写您的身份证号");
                return;
            }
            // Loading is shown before the request so that whichever callback comes back, onError
            // or onRefresh, has an indicator to hide.
            showLoading();
            getPresenter().submitNameAuth(phone, name, idNum,"","");
        });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cert_real;
    }

    @Override
    protected NameAuthPresenter createPresenter() {
        return new NameAuthPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("实名认证");
        AnnotationBinder.bind(this);
        initListener();
    }


    @Override
    public void onError(String err, int code) {
        hideLoading();
        ToastUtil.s(getContext(), "" + err);
    }


    @Override
    public void onRefresh() {
        hideLoading();
        ToastUtil.s(getContext(), "已经提交审核");
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
