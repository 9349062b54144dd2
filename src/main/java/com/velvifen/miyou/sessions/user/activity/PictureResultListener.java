/*
 * Receives the picture selector's result on the user-info edit screen and uploads each cropped
 * image as the new head image through the activity's presenter. A cancelled pick is only logged.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.text.TextUtils;
import android.util.Log;

import com.velvifen.commonlibrary.base.mvp.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

// 去裁剪回调
class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
    final EditUserInfoActivity activity;

    PictureResultListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Log.i(((BaseActivity) this.activity).TAG, "PictureSelector Cancel");
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Each item with a crop path starts its own loading indicator and upload, so several
        // cropped items mean several uploads. Items without a crop path are skipped, and an empty
        // list does nothing.
        for (LocalMedia media : result) {
            String cropPath = media.getCutPath(); // 裁剪路径
            if (!TextUtils.isEmpty(cropPath)) {
                activity.showLoading();
                activity.getPresenter().uploadHeadImage(new File(cropPath));
            }
        }
    }
}
