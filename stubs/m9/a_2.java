package m9;

/**
 * Stand-in for a library-internal type of the dependency-injection library that R8 renamed;
 * only the members the app's code calls.
 */
public interface a_2<T> {
    T get();
}
