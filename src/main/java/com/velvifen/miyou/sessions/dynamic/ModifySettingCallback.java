/*
 * Handles the server reply to a visibility change. On failure it shows the error as a toast and
 * leaves the screen open. On success it returns the selected setting bean to the caller with
 * RESULT_OK and closes the activity.
 */
package com.velvifen.miyou.sessions.dynamic;

import android.app.Activity;
import android.content.Intent;

import com.velvifen.commonlibrary.base.presenter.BasePresenter;
import com.velvifen.commonlibrary.util.ToastUtil;

class ModifySettingCallback implements BasePresenter.Action<Object> {

    final ModifyPublishSettingActivity activity;

    ModifySettingCallback(ModifyPublishSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failureCallback(String errmsg, int errcode) {
        ToastUtil.showShortToast(activity.mContext, "" + errmsg);
    }

    @Override
    public void successCallback(Object response) {

        ToastUtil.showShortToast(activity.mContext, "设置成功");

        Intent intent = activity.getIntent();
        // Uses the same "bean" extra the parent picker returns, so callers read both results the
        // same way.
        intent.putExtra("bean", activity.selectedBean);
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }
}
