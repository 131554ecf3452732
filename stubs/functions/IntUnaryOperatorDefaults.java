package functions;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IntUnaryOperatorDefaults {
    private IntUnaryOperatorDefaults() {
    }

    /** Returns 0. */
    public static int applyAsInt(int value) {
        return 0;
    }

    public static FailableIntUnaryOperator andThen(FailableIntUnaryOperator first, FailableIntUnaryOperator after) {
        return t -> after.applyAsInt(first.applyAsInt(t));
    }

    public static FailableIntUnaryOperator compose(FailableIntUnaryOperator first, FailableIntUnaryOperator before) {
        return t -> first.applyAsInt(before.applyAsInt(t));
    }
}
