/*
 * Screen contract extending IBaseView, with callbacks for a completed bind, a bind error message
 * and a checked phone number.
 */
package com.velvifen.miyou.sessions.login.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface PhoneBindView extends IBaseView {
    void onBindSuccess();
    void onBindError(String message);
    void onPhoneChecked(String phone);
}
