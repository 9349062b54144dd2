/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** What a non-text message carries; toJson is what travels to the other side. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
