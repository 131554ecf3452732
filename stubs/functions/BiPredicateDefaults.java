package functions;

import org.apache.commons.lang3.function.FailableBiPredicate;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BiPredicateDefaults {
    private BiPredicateDefaults() {
    }

    /** Returns false. */
    public static boolean test(Object first, Object second) {
        return false;
    }

    public static FailableBiPredicate and(FailableBiPredicate first, FailableBiPredicate other) {
        return (t, u) -> first.test(t, u) && other.test(t, u);
    }

    public static FailableBiPredicate negate(FailableBiPredicate first) {
        return (t, u) -> !first.test(t, u);
    }

    public static FailableBiPredicate or(FailableBiPredicate first, FailableBiPredicate other) {
        return (t, u) -> first.test(t, u) || other.test(t, u);
    }
}
