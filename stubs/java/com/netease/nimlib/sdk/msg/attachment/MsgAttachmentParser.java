/* Stand-in for the NetEase NIM IM SDK (com.netease.nimlib, not served by any registry): only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

/** Turns the JSON of a received custom message back into its attachment. */
public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
