/*
 * Shows a page about new-message notifications with one button that hands off to
 * NotificationCheck.openPage.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.os.Bundle;
import android.widget.Button;

import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.velvifen.commonlibrary.util.NotificationCheck;
import com.xiaoxu.tiancheng.R;

import app.annotation.AnnotationBinder;
import app.annotation.IntField;

public class MsgNotifyActivity extends BaseActivity {

    @IntField(R.id.btnGoTo)
    private Button goToButton;

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_msg_notify;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("设置新消息通知");
        // goToButton is only filled by this AnnotationBinder call, so the listener must be
        // attached after it.
        AnnotationBinder.bind(this);
        goToButton.setOnClickListener(v -> NotificationCheck.openPage(MsgNotifyActivity.this));
    }
}
