package z2;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed;
 * only the members the app's code calls.
 */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
