/*
 * Screen built on AbsBaseActivity and paired with a ReportPresenter, supplying a layout resource,
 * an initData hook and a presenter factory to the base class. initData finds the back image and
 * wires it to finish the activity.
 */
package com.velvifen.commonlibrary.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.velvifen.commonlibrary.R;
import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.ReportBean;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;

import java.util.List;

public class ReportExampleActivity extends AbsBaseActivity<ReportView, ReportPresenter> implements ReportView {

    private ImageView ivBack;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_report_example;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ivBack = (ImageView) findView(R.id.ivBack);
        // Must follow the lookup above, since initListener uses ivBack.
        initListener();
    }

    public void initListener() {
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected ReportPresenter createPresenter() {
        // Returns a new presenter on each call.
        return new ReportPresenter();
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onError(String message, int code) {

    }

    @Override
    public void onReportListSuccess(List<ReportBean> list) {

    }

    @Override
    public void onUploadParamsSuccess(UploadParamsBean bean, boolean flag) {

    }

    @Override
    public void onSignUrlSuccess(boolean flag) {

    }

    @Override
    public void onReportUserSuccess() {

    }

    @Override
    public void onAddBlackCancelSuccess(boolean flag, String message, String[] ids) {

    }
}
