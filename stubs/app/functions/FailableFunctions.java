package app.functions;

import org.apache.commons.lang3.function.FailableBiConsumer;

/**
 * Stand-in for a library-internal type of the functional-interfaces utility library that R8
 * renamed; only the members the app's code calls.
 */
public final class FailableFunctions {
    private FailableFunctions() {
    }

    /** Gives both values to first, then to second. */
    public static void acceptBoth(FailableBiConsumer first, FailableBiConsumer second, Object left, Object right) throws Throwable {
        first.accept(left, right);
        second.accept(left, right);
    }

    /** A bi-consumer that runs consumer, then after. */
    public static FailableBiConsumer andThen(FailableBiConsumer consumer, FailableBiConsumer after) {
        return (left, right) -> acceptBoth(consumer, after, left, right);
    }
}
