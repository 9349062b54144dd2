/*
 * Handles the multi-client sync notification for an invite ack. It returns at once unless
 * response.n() is true, then reads the attached packet, resolves its signalling event type and
 * builds the event. Only an InviteAckEvent is passed on to avsignalling.g a_2.a. Unknown types and
 * other events are logged with packet field 19 and dropped.
 */
package com.netease.nimlib.avsignalling.a;

import com.netease.nimlib.c.b.i_2;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;

/**
 * 多端同步的邀请ACK事件通知
 */
public class b_2 extends i_2 {

    @Override
    public void a(com.netease.nimlib.c.d.a_2 response) {
        if (!response.n()) {
            return;
        }
        com.netease.nimlib.push.packet.b.c_2 attachPacket = ((com.netease.nimlib.avsignalling.f.b_2) response).a();
        SignallingEventType eventType = com.netease.nimlib.avsignalling.b.b_2.a(attachPacket);
        if (eventType == SignallingEventType.UN_KNOW) {
            com.netease.nimlib.j.b.b.a_2.e("MultiClientNotifySyncResponseHandler", "event type is nu know , attach = " + attachPacket.c(19));
            return;
        }
        ChannelCommonEvent event = com.netease.nimlib.avsignalling.b.b_2.a(attachPacket, eventType);
        // This check also drops a null event, because instanceof is false for null.
        if (!(event instanceof InviteAckEvent)) {
            com.netease.nimlib.j.b.b.a_2.e("MultiClientNotifySyncResponseHandler", "event type is not invite ack event  , attach = " + attachPacket.c(19));
            return;
        }
        com.netease.nimlib.avsignalling.g.a_2.a((InviteAckEvent) event);
    }
}
