package app.functional;

import org.apache.commons.lang3.function.FailableLongConsumer;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
public final class FailableConsumers {
    private FailableConsumers() {
    }

    /** Passes the value to the first consumer, then to the second. */
    public static void acceptBoth(FailableLongConsumer first, FailableLongConsumer second, long value) throws Throwable {
        first.accept(value);
        second.accept(value);
    }

    public static FailableLongConsumer andThen(FailableLongConsumer first, FailableLongConsumer after) {
        return t -> {
            first.accept(t);
            after.accept(t);
        };
    }
}
