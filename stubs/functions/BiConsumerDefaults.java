package functions;

import org.apache.commons.lang3.function.FailableBiConsumer;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BiConsumerDefaults {
    private BiConsumerDefaults() {
    }

    /** Does nothing. */
    public static void accept(Object first, Object second) {
    }

    public static FailableBiConsumer andThen(FailableBiConsumer first, FailableBiConsumer after) {
        return (t, u) -> {
            first.accept(t, u);
            after.accept(t, u);
        };
    }
}
