package com.netease.nim.uikit.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A custom message of a kind the app does not know: its JSON as received. */
public class DefaultCustomAttachment implements MsgAttachment {
    private final String content;

    public DefaultCustomAttachment(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toJson(boolean send) {
        return content;
    }
}
