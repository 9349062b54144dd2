package com.velvifen.miyou.sessions.register.activity;

import com.velvifen.commonlibrary.util.permission.OnPermission;

import java.util.List;

/**
 * Submits the profile when all permissions are granted or the request is denied; a partial grant
 * submits nothing.
 */
class RegisterPermissionCallback implements OnPermission {

    final RegisterUserInfoActivity activity;

    RegisterPermissionCallback(RegisterUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean allGranted) {
        if (allGranted) {
            activity.submit();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        activity.submit();
    }
}
