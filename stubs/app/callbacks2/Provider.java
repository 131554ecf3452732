package app.callbacks2;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the
 * members the app's code calls. Supplies a value on request.
 */
public interface Provider {
    Object provide();
}
