package app.functions;

import org.apache.commons.lang3.function.FailableConsumer;

/**
 * Stand-in for a library-internal type of the functional-interfaces utility library that R8
 * renamed; only the members the app's code calls.
 */
public final class Consumers {
    private Consumers() {
    }

    /** Gives the value to first, then to second. */
    public static void acceptBoth(FailableConsumer first, FailableConsumer second, Object value) throws Throwable {
        first.accept(value);
        second.accept(value);
    }

    /** A consumer that runs consumer, then after. */
    public static FailableConsumer andThen(FailableConsumer consumer, FailableConsumer after) {
        return value -> acceptBoth(consumer, after, value);
    }
}
