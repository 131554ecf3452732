package app.functions;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * Stand-in for a library-internal type of the functional-interfaces utility library that R8
 * renamed; only the members the app's code calls.
 */
public final class Predicates {
    private Predicates() {
    }

    /** True when both predicates hold (second is not tested when first fails). */
    public static boolean testBoth(FailableLongPredicate first, FailableLongPredicate second, long value) throws Throwable {
        return first.test(value) && second.test(value);
    }

    public static FailableLongPredicate and(FailableLongPredicate predicate, FailableLongPredicate other) {
        return value -> testBoth(predicate, other, value);
    }

    public static FailableLongPredicate or(FailableLongPredicate predicate, FailableLongPredicate other) {
        return value -> predicate.test(value) || other.test(value);
    }

    public static FailableLongPredicate negate(FailableLongPredicate predicate) {
        return value -> !predicate.test(value);
    }
}
