package app.session;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the
 * members the app's code calls.
 */
public interface Session {
    /** Work run under the store's lock. */
    interface Callable {
        Object get();
    }

    /** Work that yields a value. */
    interface Work<T> {
        T get();
    }
}
