package app.scope;

/**
 * Stand-in for a library-internal type of the coroutines library that R8 renamed;
 * only the members the app's code calls.
 */
public interface Scope2 {
}
