/*
 * Receives the outcome of a permission request for LoginActivity and continues its login: a full
 * grant or any denial both call login.
 */
package com.velvifen.miyou.sessions.register.activity;

import com.velvifen.commonlibrary.util.permission.OnPermission;

import java.util.List;

class LoginPermissionCallback implements OnPermission {

    final LoginActivity activity;

    LoginPermissionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean allGranted) {
        // A partial grant arrives here with allGranted false and does nothing.
        if (allGranted) {
            activity.login();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        activity.login();
    }
}
