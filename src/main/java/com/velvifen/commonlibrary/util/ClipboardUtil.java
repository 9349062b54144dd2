/*
 * Reads and writes the system clipboard through the application-wide context from BaseApp, so
 * neither method needs a caller's Context.
 */
package com.velvifen.commonlibrary.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.velvifen.commonlibrary.BaseApp;

public class ClipboardUtil {

    public static void copy(String content) {
        ClipboardManager cm = (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only a description of the clip; getParse reads the item text, not this
        // label.
        ClipData clipData = ClipData.newPlainText("text",content);
        cm.setPrimaryClip(clipData);
    }

    public static String getParse() {
        ClipboardManager cm = (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = "";
        // 粘贴板为空;
        if (cm == null) {
            return text.toString();
        }
        ClipData primaryClip = cm.getPrimaryClip();
        // 非纯文本类型;
        if (primaryClip == null) {
            return text.toString();
        }
        if (primaryClip.getItemCount() > 0) {
            // Only the first item counts; getText returns null for items that hold just a URI or
            // intent, which leaves the empty string.
            CharSequence addedText = primaryClip.getItemAt(0).getText();
            if (addedText != null) {
                text = addedText;
            }
        }
        return text.toString();
    }
}
