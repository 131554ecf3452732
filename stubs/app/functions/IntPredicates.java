package app.functions;

import org.apache.commons.lang3.function.FailableIntPredicate;

/**
 * Stand-in for a library-internal type of the functional-interfaces utility library that R8
 * renamed; only the members the app's code calls.
 */
public final class IntPredicates {
    private IntPredicates() {
    }

    /** True when both predicates hold (second is not tested when first fails). */
    public static boolean testBoth(FailableIntPredicate first, FailableIntPredicate second, int value) throws Throwable {
        return first.test(value) && second.test(value);
    }

    public static FailableIntPredicate and(FailableIntPredicate predicate, FailableIntPredicate other) {
        return value -> testBoth(predicate, other, value);
    }

    public static FailableIntPredicate or(FailableIntPredicate predicate, FailableIntPredicate other) {
        return value -> predicate.test(value) || other.test(value);
    }

    public static FailableIntPredicate negate(FailableIntPredicate predicate) {
        return value -> !predicate.test(value);
    }
}
