package functions;


/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IntToDoubleFunctionDefaults {
    private IntToDoubleFunctionDefaults() {
    }

    /** Returns 0. */
    public static double applyAsDouble(int value) {
        return 0d;
    }
}
