package com.netease.nim.uikit.extension;

/** A kind of custom message that the chat list names by kind. */
public class RedPacketAttachment extends DefaultCustomAttachment {
    public RedPacketAttachment(String content) {
        super(content);
    }
}
