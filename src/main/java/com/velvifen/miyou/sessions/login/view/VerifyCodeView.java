/*
 * Screen contract extending IBaseView, with callbacks for each countdown tick and for code expiry.
 */
package com.velvifen.miyou.sessions.login.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface VerifyCodeView extends IBaseView {
    void onCountdownTick();
    void onCodeExpired();
}
