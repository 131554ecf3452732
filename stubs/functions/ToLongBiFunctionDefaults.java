package functions;


/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ToLongBiFunctionDefaults {
    private ToLongBiFunctionDefaults() {
    }

    /** Returns 0. */
    public static long applyAsLong(Object first, Object second) {
        return 0L;
    }
}
