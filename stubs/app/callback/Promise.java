package app.callback;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed; only the members the
 * app's code calls.
 */
public interface Promise<T> {
    T get();
}
