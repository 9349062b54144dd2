package com.velvifen.commonlibrary.network.bean;

/**
 * A quick-reply message or hot topic of the chat.
 */
public class SwiftMessageListBean {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
