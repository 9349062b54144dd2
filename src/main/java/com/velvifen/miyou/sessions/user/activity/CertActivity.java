/*
 * Loads a CertTotalBean from CertPresenter on every onResume, keeps it in cert, and writes each
 * certification's tips into its row. The row clicks read cert at the moment of the tap, so they
 * use the most recent state; before the first answer cert is null and a tap opens the screen
 * directly. showCertTotal and onError both end the loading that onResume shows.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.CertBean;
import com.velvifen.commonlibrary.network.bean.CertTotalBean;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.miyou.sessions.presenter.CertPresenter;
import com.velvifen.miyou.sessions.view.CertTotalView;
import com.xiaoxu.tiancheng.R;

/**
 * 认证中心: the states of the real-name and the video certification, each row leading to its
 * screen until it is passed. The states are loaded again whenever the screen shows.
 */
public class CertActivity extends AbsBaseActivity<CertTotalView, CertPresenter> implements CertTotalView {
    private TextView tvRealState;
    private TextView tvVideoState;
    /**
     * Null until the first showCertTotal, then replaced on every later load.
     */
    private CertTotalBean cert;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cert;
    }

    @Override
    protected CertPresenter createPresenter() {
        return new CertPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("认证中心");
        tvRealState = findViewById(R.id.tv_real_state);
        tvVideoState = findViewById(R.id.tv_video_state);
        // A null bean, whether no load has arrived yet or that part is missing, counts as not
        // passed.
        findViewById(R.id.ll_real_cert).setOnClickListener(v -> open(cert == null ? null : cert.realCertBean, CertRealActivity.class));
        findViewById(R.id.ll_video_cert).setOnClickListener(v -> open(cert == null ? null : cert.videoCertBean, CertVideoActivity.class));
    }

    /** A passed certification is only shown; any other state opens its screen. */
    private void open(CertBean state, Class<?> screen) {
        // Status 1 only toasts the tips; any other status, such as 0 or 2, opens the screen.
        if (state != null && state.status == 1) {
            ToastUtil.s(mContext, state.tips);
        } else {
            startActivity(new Intent(mContext, screen));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so a certification finished in CertRealActivity or
        // CertVideoActivity shows up when the user comes back.
        showLoading();
        getPresenter().loadCertState();
    }

    @Override
    public void showCertTotal(CertTotalBean bean) {
        hideLoading();
        cert = bean;
        // A missing part gets an empty label, which also replaces any earlier text.
        tvRealState.setText(bean.realCertBean == null ? "" : bean.realCertBean.tips);
        tvVideoState.setText(bean.videoCertBean == null ? "" : bean.videoCertBean.tips);
    }

    @Override
    public void onError(String msg, int code) {
        hideLoading();
        ToastUtil.s(mContext, "" + msg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
