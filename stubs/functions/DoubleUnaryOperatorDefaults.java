package functions;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DoubleUnaryOperatorDefaults {
    private DoubleUnaryOperatorDefaults() {
    }

    /** Returns 0. */
    public static double applyAsDouble(double value) {
        return 0d;
    }

    public static FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator first, FailableDoubleUnaryOperator after) {
        return t -> after.applyAsDouble(first.applyAsDouble(t));
    }

    public static FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator first, FailableDoubleUnaryOperator before) {
        return t -> first.applyAsDouble(before.applyAsDouble(t));
    }
}
