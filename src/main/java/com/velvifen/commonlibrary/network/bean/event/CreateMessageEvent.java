package com.velvifen.commonlibrary.network.bean.event;

/**
 * Asks the chat to send a text (a quick reply or hot topic that was tapped).
 */
public class CreateMessageEvent {

    private String content;

    public CreateMessageEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
