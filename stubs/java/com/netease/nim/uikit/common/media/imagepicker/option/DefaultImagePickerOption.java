/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.common.media.imagepicker.option;

public class DefaultImagePickerOption extends ImagePickerOption {
    /** A fresh option with the defaults (one image, no camera, no crop). */
    public static ImagePickerOption getInstance() {
        return new DefaultImagePickerOption();
    }
}
