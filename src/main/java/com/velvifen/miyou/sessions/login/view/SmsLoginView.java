/*
 * Screen contract extending IBaseView, with callbacks for a sent code and for a successful SMS
 * login carrying its SmsLoginBean.
 */
package com.velvifen.miyou.sessions.login.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;

public interface SmsLoginView extends IBaseView {
    void onCodeSent();
    void onSmsLoginSuccess(SmsLoginBean data);
}
