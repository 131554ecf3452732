package functions;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LongUnaryOperatorDefaults {
    private LongUnaryOperatorDefaults() {
    }

    /** Returns 0. */
    public static long applyAsLong(long value) {
        return 0L;
    }

    public static FailableLongUnaryOperator andThen(FailableLongUnaryOperator first, FailableLongUnaryOperator after) {
        return t -> after.applyAsLong(first.applyAsLong(t));
    }

    public static FailableLongUnaryOperator compose(FailableLongUnaryOperator first, FailableLongUnaryOperator before) {
        return t -> first.applyAsLong(before.applyAsLong(t));
    }
}
