/*
 * Drops events whose publish time is older than the newest time already seen for the same event
 * type and publisher account. One shared instance keeps that newest time per key in timeFilter
 * across calls. Each event is therefore checked against every earlier call and against earlier
 * entries of the same list.
 */
package com.netease.nim.event;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基于event发布的时间过滤消息
 * <p> 发布时间较新的会覆盖之前的
 */
public class EventFilter {
    private Map<KeyModel, Long> timeFilter = new HashMap<>(); // 事件时间过滤，用于判断新过来的事件是否早于以前的，是则抛弃

    /**
     * Map key pairing event type with publisher account; equals treats two null ids as equal, and
     * hashCode agrees with it, e.g. type 1 with an id hashing to 3 gives 1 + 3 * 32 = 97.
     */
    private static class KeyModel {
        private int eventType; // 事件类型
        private String id = "";

        public KeyModel(int eventType, String id) {
            this.eventType = eventType;
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null || !(o instanceof KeyModel)) {
                return false;
            }

            KeyModel model = (KeyModel) o;
            if (eventType == model.eventType) {
                if (this.id == null) {
                    return model.id == null ? true : false;
                } else {
                    return this.id.equals(model.id);
                }
            }

            return false;
        }

        @Override
        public int hashCode() {
            if (id == null) {
                return eventType;
            }

            return eventType + id.hashCode() * 32;
        }
    }

    private static class Instance {
        /**
         * The holder class is loaded on the first getInstance call, and that is when the single
         * instance is created.
         */
        private static EventFilter instance = new EventFilter();
    }

    public static EventFilter getInstance() {
        return Instance.instance;
    }

    private EventFilter(){
        // singleton
    }

    /**
     * 从列表中过滤发布时间较旧的event
     */
    public List<Event> filterOlderEvent(List<Event> eventList) {
        // Null or empty input returns null, not an empty list.
        if (eventList == null || eventList.isEmpty()) {
            return null;
        }

        List<Event> results = new ArrayList<Event>();

        KeyModel keyModel;
        for (Event event : eventList) {
            keyModel = new KeyModel(event.getEventType(), event.getPublisherAccount());

            long publishTime = event.getPublishTime();

            // 判断是否之前比较过新的
            if (timeFilter.containsKey(keyModel)) {
                // Only strictly older events are skipped: with 100 stored, an event at 90 is
                // dropped, while one at 100 passes and is stored again.
                if (publishTime < timeFilter.get(keyModel)) {
                    continue;
                }
            }

            // 保存该model的比较时间
            timeFilter.put(keyModel, publishTime);

            results.add(event);
        }

        return results;
    }
}
