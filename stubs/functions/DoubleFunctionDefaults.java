package functions;


/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DoubleFunctionDefaults {
    private DoubleFunctionDefaults() {
    }

    /** Returns null. */
    public static Object apply(double value) {
        return null;
    }
}
