package com.netease.nim.uikit.extension;

/** A kind of custom message that the chat list names by kind. */
public class StickerAttachment extends DefaultCustomAttachment {
    public StickerAttachment(String content) {
        super(content);
    }
}
