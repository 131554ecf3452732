package eventmodel;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the
 * members the app's code calls.
 */
public interface EventParams {
    Builder toBuilder();

    /** Builds a copy of an event with more metadata. */
    interface Builder {
        Builder addMetadata(String key, String value);

        EventParams build();
    }
}
