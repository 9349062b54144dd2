/*
 * Receives the outcome of a permission request for LoginMainActivity and carries on with its
 * login: a full grant or any denial both call goLogin.
 */
package com.velvifen.miyou.sessions.register.activity;

import com.velvifen.commonlibrary.util.permission.OnPermission;

import java.util.List;

class LoginMainPermissionCallback  implements OnPermission {

    final LoginMainActivity activity;

    LoginMainPermissionCallback(LoginMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean allGranted) {
        // A partial grant arrives here with allGranted false and starts nothing.
        if (allGranted) {
            activity.goLogin();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        activity.goLogin();

    }
}
