package functions;

import org.apache.commons.lang3.function.FailableConsumer;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ConsumerDefaults {
    private ConsumerDefaults() {
    }

    /** Does nothing. */
    public static void accept(Object obj) {
    }

    public static FailableConsumer andThen(FailableConsumer first, FailableConsumer after) {
        return t -> {
            first.accept(t);
            after.accept(t);
        };
    }
}
