package functions;

import org.apache.commons.lang3.function.FailableDoublePredicate;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DoublePredicateDefaults {
    private DoublePredicateDefaults() {
    }

    /** Returns false. */
    public static boolean test(double value) {
        return false;
    }

    public static FailableDoublePredicate and(FailableDoublePredicate first, FailableDoublePredicate other) {
        return t -> first.test(t) && other.test(t);
    }

    public static FailableDoublePredicate negate(FailableDoublePredicate first) {
        return t -> !first.test(t);
    }

    public static FailableDoublePredicate or(FailableDoublePredicate first, FailableDoublePredicate other) {
        return t -> first.test(t) || other.test(t);
    }
}
