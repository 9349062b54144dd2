/*
 * Screen contract extending IBaseView, with one callback that receives the SmsLoginBean after a
 * successful login.
 */
package com.velvifen.miyou.sessions.login.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.SmsLoginBean;

public interface LoginResultView extends IBaseView {
    void onLoginSuccess(SmsLoginBean data);
}
