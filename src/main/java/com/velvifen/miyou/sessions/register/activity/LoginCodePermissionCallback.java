/*
 * Receives the outcome of a permission request for LoginCodeActivity and carries on with its
 * password login: a full grant or any denial both call loginByPassword.
 */
package com.velvifen.miyou.sessions.register.activity;

import com.velvifen.commonlibrary.util.permission.OnPermission;

import java.util.List;

class LoginCodePermissionCallback implements OnPermission {

    final LoginCodeActivity activity;

    LoginCodePermissionCallback(LoginCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean allGranted) {
        // A partial grant arrives here with allGranted false and starts no login.
        if (allGranted) {
            activity.loginByPassword();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        activity.loginByPassword();
    }
}
