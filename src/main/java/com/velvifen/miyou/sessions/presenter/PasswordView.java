/*
 * Callbacks through which PasswordPresenter2 reports which password request succeeded.
 */
package com.velvifen.miyou.sessions.presenter;

import com.velvifen.commonlibrary.base.view.IBaseView;

/**
 * 密码
 */

public interface PasswordView extends IBaseView {

    void onPasswordAdded();

    void onPasswordModified();

}
