package functions;


/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IntToLongFunctionDefaults {
    private IntToLongFunctionDefaults() {
    }

    /** Returns 0. */
    public static long applyAsLong(int value) {
        return 0L;
    }
}
