/*
 * Carries the peer id an IM gift is meant for, fixed at construction.
 */
package com.velvifen.commonlibrary.network.bean.event;

/**
 * 发送im礼物
 */

public class SendImGiftEvent {

    public SendImGiftEvent(int peerId) {
        this.peerId = peerId;
    }

    private int peerId;

    public int getPeerId() {
        return peerId;
    }

}
