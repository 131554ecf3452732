package functions;


/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ObjIntConsumerDefaults {
    private ObjIntConsumerDefaults() {
    }

    /** Does nothing. */
    public static void accept(Object obj, int value) {
    }
}
