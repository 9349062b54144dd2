package com.velvifen.commonlibrary.network.socket.beans.business;

/**
 * A broadcast from the socket server (system message or TV message): its content text.
 */
public class BroadcastBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "BroadcastBean{content='" + content + "'}";
    }
}
