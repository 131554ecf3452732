package functions;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PredicateDefaults {
    private PredicateDefaults() {
    }

    /** Returns false. */
    public static boolean test(Object obj) {
        return false;
    }

    public static FailablePredicate and(FailablePredicate first, FailablePredicate other) {
        return t -> first.test(t) && other.test(t);
    }

    public static FailablePredicate negate(FailablePredicate first) {
        return t -> !first.test(t);
    }

    public static FailablePredicate or(FailablePredicate first, FailablePredicate other) {
        return t -> first.test(t) || other.test(t);
    }
}
