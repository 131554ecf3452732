package app.listeners;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the
 * members the app's code calls. Something that yields a value on request.
 */
public interface Listener {
    Object getValue();
}
