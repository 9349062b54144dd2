package com.netease.nim.uikit.extension;

/** A kind of custom message that the chat list names by kind. */
public class SnapChatAttachment extends DefaultCustomAttachment {
    public SnapChatAttachment(String content) {
        super(content);
    }
}
