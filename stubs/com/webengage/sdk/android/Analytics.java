package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WebEngage analytics SDK's event tracker, which is not served here. Each tracked
 * event is recorded in memory, in order, with a copy of its attributes; nothing is sent.
 */
public final class Analytics {
    /** One tracked event: its name and a copy of its attributes. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }

        @Override
        public String toString() {
            return name + " " + attributes;
        }
    }

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    Analytics() {
    }

    public void track(String eventName, Map<String, ?> attributes) {
        Map<String, Object> copy = attributes == null ? new HashMap<>() : new HashMap<>(attributes);
        events.add(new Event(eventName, Collections.unmodifiableMap(copy)));
    }

    /** The events tracked so far, oldest first. */
    public List<Event> getTrackedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
