/*
 * Drops events older than the newest one already seen for the same event type and publisher
 * account. One shared instance keeps the latest kept publish time for each such pair, so each
 * call's result depends on all earlier calls. filterOlderEvent checks the events in list order and
 * updates the map as it keeps each one.
 */
package com.landaren.taltavia.im.event;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventFilter {

    private Map<KeyModel, Long> timeFilter = new HashMap<>();

    private EventFilter() {
    }

    public static EventFilter getInstance() {
        return Instance.instance;
    }

    public List<Event> filterOlderEvent(List<Event> events) {
        List<Event> results = null;
        if (events != null && !events.isEmpty()) {
            results = new ArrayList<>();

            for (Event event : events) {
                KeyModel key = new KeyModel(event.getEventType(), event.getPublisherAccount());
                long eventTime = event.getPublishTime();

                if (timeFilter.containsKey(key)) {
                    long lastEventTime = timeFilter.get(key).longValue();

                    // Only strictly older events are dropped. With a stored 100, events 90, 100
                    // and 120 give: 90 dropped, 100 and 120 kept, and the stored time ends at 120.
                    if (eventTime < lastEventTime) {
                        continue;
                    }
                }

                timeFilter.put(key, eventTime);
                results.add(event);
            }
            return results;
        }
        // Null or empty input gives null, not an empty list.
        return null;
    }

    private static class KeyModel {
        private String id = "";
        private int eventType;

        public KeyModel(int eventType, String id) {
            this.eventType = eventType;
            this.id = id;
        }

        @Override
        public int hashCode() {
            // For example, type 1 with id "a" (hash 97) gives 1 + 97 * 32 = 3105. A null id hashes
            // to the type alone, which matches equals treating two null ids as equal.
            return id == null ? eventType : eventType + id.hashCode() * 32;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null || !(o instanceof KeyModel)) {
                return false;
            }
            KeyModel other = (KeyModel) o;
            return eventType == other.eventType && (id == null ? other.id == null : id.equals(other.id));
        }
    }

    private static class Instance {
        /**
         * Created when the holder class first loads, on the first getInstance call.
         */
        private static EventFilter instance = new EventFilter();
    }
}
