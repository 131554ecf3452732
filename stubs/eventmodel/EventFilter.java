package eventmodel;

import events.EventType;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the
 * members the app's code calls.
 */
public interface EventFilter {
    EventType getType();

    EventFilter withType(EventType type);
}
