package functions;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.commons.lang3.function.FailableBiPredicate;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BiPredicates {
    private BiPredicates() {
    }

    /** Evaluates the predicate on the two arguments. */
    public static boolean test(FailableBiPredicate predicate, Object first, Object second) {
        try {
            return predicate.test(first, second);
        } catch (Throwable e) {
            return ExceptionUtils.rethrow(e);
        }
    }

    /** True when both predicates hold for the two arguments. */
    public static boolean test(FailableBiPredicate predicate, FailableBiPredicate other, Object first, Object second)
            throws Throwable {
        return predicate.test(first, second) && other.test(first, second);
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
