package com.netease.nimlib.avsignalling.a;

import com.netease.nimlib.avsignalling.plugin.SignallingInteract;
import com.netease.nimlib.c.b.i_2;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 未读信令事件同步处理
 */
public class e_2 extends i_2 {

    /**
     * Drops unknown or undecodable packets, reports positive channel ids back, then dispatches the
     * remaining events in time order.
     */
    @Override
    public void a(com.netease.nimlib.c.d.a_2 response) {
        if (!response.n()) {
            return;
        }
        ArrayList<com.netease.nimlib.push.packet.b.c_2> packetList = ((com.netease.nimlib.avsignalling.f.c_2) response).a();
        if (packetList == null || packetList.isEmpty()) {
            return;
        }
        ArrayList<Long> unreadList = new ArrayList<>();
        ArrayList<ChannelCommonEvent> eventList = new ArrayList<>();
        for (com.netease.nimlib.push.packet.b.c_2 packet : packetList) {
            SignallingEventType eventType = com.netease.nimlib.avsignalling.b.b_2.a(packet);
            if (eventType == SignallingEventType.UN_KNOW) {
                com.netease.nimlib.j.b.b.a_2.e("SignallingSyncUnreadHandler", "event type is nu know , attach = " + packet.c(19));
                continue;
            }
            ChannelCommonEvent event = com.netease.nimlib.avsignalling.b.b_2.a(packet, eventType);
            if (event == null) {
                com.netease.nimlib.j.b.b.a_2.e("SignallingSyncUnreadHandler", "event = null  , eventType = " + eventType);
                continue;
            }
            eventList.add(event);

            // The id is read only for packets that decoded to an event. Zero or negative ids are
            // not reported.
            long channelId = packet.e(22);
            if (channelId > 0) {
                unreadList.add(channelId);
            }
        }
        // Channel ids are sent before the events are dispatched.
        if (unreadList.size() > 0) {
            a((List<Long>) unreadList);
        }
        if(eventList.size() > 0) {
            // Sorting happens before both consumers, so each receives the same ascending order.
            a(eventList);
            SignallingInteract.b(eventList);
            com.netease.nimlib.avsignalling.g.a_2.a(eventList);
        }
    }

    /**
     * 各个事件按照时间先后排序
     */
    private void a(ArrayList<ChannelCommonEvent> eventList) {
        Collections.sort(eventList, new Comparator<ChannelCommonEvent>() {
            @Override
            public int compare(ChannelCommonEvent event1, ChannelCommonEvent event2) {
                // Ascending by time. Example: times 200 and 100 give 100, so the event at 100
                // comes first.
                return (int) (event1.getTime() - event2.getTime());
            }
        });
    }

    /**
     * 发送携带id列表的请求
     */
    private void a(List<Long> channelIds) {
        // Builds a request carrying the collected channel ids and sends it through f_2 with b_2.d.
        com.netease.nimlib.c.c.d.a_2 signallingRequest = new com.netease.nimlib.c.c.d.a_2();
        signallingRequest.a((byte) 15);
        signallingRequest.b((byte) 11);
        signallingRequest.a(channelIds);
        com.netease.nimlib.c.f_2.a().a(signallingRequest, com.netease.nimlib.c.f.b_2.d);
    }
}
