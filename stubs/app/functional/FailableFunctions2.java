package app.functional;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableFunction;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FailableFunctions2 {
    private FailableFunctions2() {
    }

    /** Applies the function to the two arguments, then after to its result. */
    public static Object applyThen(FailableBiFunction function, FailableFunction after, Object first, Object second)
            throws Throwable {
        return after.apply(function.apply(first, second));
    }

    public static FailableBiFunction andThen(FailableBiFunction function, FailableFunction after) {
        return (t, u) -> after.apply(function.apply(t, u));
    }
}
