/*
 * View callbacks for a user fix flow: start and end events, the result, an error or warning
 * message, and failure.
 */
package com.velvifen.miyou.sessions.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.UserFixBean;

public interface UserFixView extends IBaseView {

    void onFixStart();

    void showUserFix(UserFixBean beans);

    void showFixError(String message);

    void showFixWarning(String message);

    void onFixFailed();

    void onFixEnd();

}
