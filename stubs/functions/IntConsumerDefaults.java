package functions;

import org.apache.commons.lang3.function.FailableIntConsumer;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IntConsumerDefaults {
    private IntConsumerDefaults() {
    }

    /** Does nothing. */
    public static void accept(int value) {
    }

    public static FailableIntConsumer andThen(FailableIntConsumer first, FailableIntConsumer after) {
        return t -> {
            first.accept(t);
            after.accept(t);
        };
    }
}
