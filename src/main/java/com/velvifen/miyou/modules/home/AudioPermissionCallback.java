/*
 * Permission callback for the audio match. When every requested permission is granted, it asks the
 * fragment to start an "AUDIO" match. When the result reports a quick denial, it shows the
 * no-permission dialog listing the permissions it was built with. Any other denial does nothing.
 */
package com.velvifen.miyou.modules.home;

import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;

import java.util.Arrays;
import java.util.List;

class AudioPermissionCallback implements OnPermission {
    final HomeFragment fragment;
    final String[] permissions;

    AudioPermissionCallback(HomeFragment fragment, String[] permissions) {
        this.fragment = fragment;
        this.permissions = permissions;
    }

    @Override
    public void hasPermission(List<String> list, boolean isAll) {
        if (isAll) {
            this.fragment.startMatch("AUDIO");
        }
    }

    @Override
    public void noPermission(List<String> list, boolean quick) {
        if (quick) {
            DialogUtil.showNoPermissionDialog(this.fragment.mContext, Arrays.asList(this.permissions));
        }
    }
}
