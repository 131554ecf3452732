package functions;

import org.apache.commons.lang3.function.FailableBiConsumer;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FailableFunctions {
    private FailableFunctions() {
    }

    /** Runs first, then after, with the same arguments. */
    public static FailableBiConsumer compose(FailableBiConsumer first, FailableBiConsumer after) {
        return (t, u) -> {
            first.accept(t, u);
            after.accept(t, u);
        };
    }
}
