package app.functions;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

/**
 * Stand-in for a library-internal type of the functional-interfaces utility library that R8
 * renamed; only the members the app's code calls.
 */
public final class IntUnaryOperators {
    private IntUnaryOperators() {
    }

    /** Applies first, then second to its result. */
    public static int applyBoth(FailableIntUnaryOperator first, FailableIntUnaryOperator second, int operand) throws Throwable {
        return second.applyAsInt(first.applyAsInt(operand));
    }

    /** An operator that applies operator, then after. */
    public static FailableIntUnaryOperator andThen(FailableIntUnaryOperator operator, FailableIntUnaryOperator after) {
        return operand -> applyBoth(operator, after, operand);
    }

    /** An operator that applies before, then operator. */
    public static FailableIntUnaryOperator compose(FailableIntUnaryOperator operator, FailableIntUnaryOperator before) {
        return operand -> applyBoth(before, operator, operand);
    }
}
