/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;

import java.io.File;

/** An action that gets a picture (from the picker or the camera) and hands over its file. */
public abstract class PickImageAction extends BaseAction {
    protected final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == makeRequestCode(4) && resultCode == Activity.RESULT_OK) {
            File file = ImagePickerLauncher.resultFile(getActivity(), data);
            if (file != null) {
                onPicked(file);
            }
        }
    }
}
