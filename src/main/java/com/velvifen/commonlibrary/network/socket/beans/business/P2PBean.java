package com.velvifen.commonlibrary.network.socket.beans.business;

/**
 * A point-to-point message from the socket server: its payload as received.
 */
public class P2PBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "P2PBean{content='" + content + "'}";
    }
}
