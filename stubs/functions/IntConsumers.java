package functions;

import org.apache.commons.lang3.function.FailableIntConsumer;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
public final class IntConsumers {
    private IntConsumers() {
    }

    /** Passes the value to the first consumer, then to the second. */
    public static void accept(FailableIntConsumer first, FailableIntConsumer second, int value) throws Throwable {
        first.accept(value);
        second.accept(value);
    }

    public static FailableIntConsumer andThen(FailableIntConsumer first, FailableIntConsumer after) {
        return t -> {
            first.accept(t);
            after.accept(t);
        };
    }
}
