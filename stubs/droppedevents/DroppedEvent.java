package droppedevents;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class DroppedEvent {
    private DroppedEvent() {
    }

    /** Why events were dropped. */
    public enum Reason {
        MESSAGE_TOO_OLD, MAX_RETRIES_REACHED
    }
}
