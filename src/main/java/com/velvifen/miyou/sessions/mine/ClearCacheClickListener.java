/*
 * Click listener for a dialog button that clears the app's cache on a new background thread. When
 * clearing finishes, it sets the activity's cache-size label to 0KB on the UI thread.
 */
package com.velvifen.miyou.sessions.mine;

import android.content.DialogInterface;

import com.velvifen.commonlibrary.util.CacheUtil;

class ClearCacheClickListener implements android.content.DialogInterface.OnClickListener {
    final CommonUseActivity activity;

    ClearCacheClickListener(CommonUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clearing runs on a new thread so that the dialog's click does not block the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CacheUtil.clearAllCache(activity);
                // The label is a view, so it is only updated on the UI thread, and only after
                // clearAllCache has returned.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.cacheSizeText.setText("0KB");
                    }
                });
            }
        }).start();
    }
}
