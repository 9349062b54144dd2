/* Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit, a source module never published to a registry): only the members the app calls. */
package com.netease.nim.uikit.business.session.module.input;

public class InputPanel {
    public interface RecordPermissionListener {
        void reqPermission();
    }
}
