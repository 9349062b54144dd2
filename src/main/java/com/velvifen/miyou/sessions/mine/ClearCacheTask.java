/*
 * Runnable that clears all cache for the settings screen and then hands every view change to the
 * UI thread. On the UI thread it recreates the nim folder under the app cache directory, shows a
 * success toast and hides the loading indicator. It then sets the clear-cache row's right-hand
 * text to 0KB. It reads the activity's mContext and rlClearCache fields and calls its hideLoading
 * method.
 */
package com.velvifen.miyou.sessions.mine;

import com.velvifen.commonlibrary.ui.widget.CommonItemView;
import com.velvifen.commonlibrary.util.CacheUtil;
import com.netease.nim.NimSDKOptionConfig;
import com.netease.nim.uikit.common.ToastHelper;

import java.io.File;

class ClearCacheTask implements Runnable {
    final SettingNewActivity activity;

    ClearCacheTask(SettingNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CacheUtil.clearAllCache(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the cache also removes the nim folder, so it is created again here. Any
                // exception is only printed, so the toast, hideLoading and the row update still
                // run.
                try {
                    //重新创建
                    File file = new File(NimSDKOptionConfig.getAppCacheDir(activity.mContext) + "/nim");
                    if (!file.exists()) {
                        file.mkdir();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastHelper.showToast(activity.mContext, "清除成功");
                activity.hideLoading();
                CommonItemView rlClearCache = activity.rlClearCache;
                // The row field can be null, so the text is set only when the row exists.
                if (rlClearCache != null) {
                    rlClearCache.setRightTextContent("0KB");
                }
            }
        });
    }
}
