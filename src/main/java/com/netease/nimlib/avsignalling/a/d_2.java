/*
 * Handles user event notifications for a signalling channel. After the n() check, it reads the
 * attached packet, resolves the event type and builds the event. Unknown types and null events are
 * logged and dropped. JOIN and LEAVE events first go to the matching a method of the shared
 * avsignalling.c a_2 instance. Every event that gets this far, of any known type, then goes to
 * avsignalling.g a_2.a.
 */
package com.netease.nimlib.avsignalling.a;

import com.netease.nimlib.c.b.i_2;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent;

/**
 * 用户事件通知
 */
public class d_2 extends i_2 {

    @Override
    public void a(com.netease.nimlib.c.d.a_2 response) {
        if (!response.n()) {
            return;
        }
        com.netease.nimlib.push.packet.b.c_2 attachPacket = ((com.netease.nimlib.avsignalling.f.d_2) response).a();
        SignallingEventType eventType = com.netease.nimlib.avsignalling.b.b_2.a(attachPacket);
        if (eventType == SignallingEventType.UN_KNOW) {
            com.netease.nimlib.j.b.b.a_2.e("SignallingNotifyHandler", "event type is nu know , attach = " + attachPacket.c(19));
            return;
        }
        ChannelCommonEvent event = com.netease.nimlib.avsignalling.b.b_2.a(attachPacket, eventType);
        // A known type can still give a null event, so this guard keeps null out of the casts and
        // the dispatch below.
        if (event == null) {
            com.netease.nimlib.j.b.b.a_2.e("SignallingNotifyHandler", "event = null  , eventType = " + eventType);
            return;
        }
        // The casts below throw ClassCastException unless the builder returns a UserJoinEvent for
        // JOIN and a UserLeaveEvent for LEAVE.
        if (eventType == SignallingEventType.JOIN) {
            com.netease.nimlib.avsignalling.c.a_2.a().a(((UserJoinEvent) event));
        } else if (eventType == SignallingEventType.LEAVE) {
            com.netease.nimlib.avsignalling.c.a_2.a().a(((UserLeaveEvent) event));
        }
        com.netease.nimlib.avsignalling.g.a_2.a(event);
    }
}
