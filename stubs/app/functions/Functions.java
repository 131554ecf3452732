package app.functions;

import org.apache.commons.lang3.function.FailableFunction;

/**
 * Stand-in for a library-internal type of the functional-interfaces utility library that R8
 * renamed; only the members the app's code calls.
 */
public final class Functions {
    private Functions() {
    }

    /** Applies first, then second to its result. */
    public static Object applyBoth(FailableFunction first, FailableFunction second, Object input) throws Throwable {
        return second.apply(first.apply(input));
    }

    /** A function that applies function, then after. */
    public static FailableFunction andThen(FailableFunction function, FailableFunction after) {
        return input -> applyBoth(function, after, input);
    }

    /** A function that applies before, then function. */
    public static FailableFunction compose(FailableFunction function, FailableFunction before) {
        return input -> applyBoth(before, function, input);
    }
}
