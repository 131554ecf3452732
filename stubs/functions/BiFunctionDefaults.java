package functions;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableFunction;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BiFunctionDefaults {
    private BiFunctionDefaults() {
    }

    /** Returns null. */
    public static Object apply(Object first, Object second) {
        return null;
    }

    public static FailableBiFunction andThen(FailableBiFunction first, FailableFunction after) {
        return (t, u) -> after.apply(first.apply(t, u));
    }
}
