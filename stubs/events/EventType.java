package events;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the
 * members the app's code calls. The priorities an event may be sent with.
 */
public enum EventType {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
