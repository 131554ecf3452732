package functions;

import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Predicates {
    private Predicates() {
    }

    /** Returns false. */
    public static boolean test(long value) {
        return false;
    }

    /** Evaluates the predicate on the value. */
    public static boolean test(FailableLongPredicate predicate, long value) {
        try {
            return predicate.test(value);
        } catch (Throwable e) {
            return ExceptionUtils.rethrow(e);
        }
    }

    public static FailableLongPredicate and(FailableLongPredicate first, FailableLongPredicate other) {
        return t -> first.test(t) && other.test(t);
    }

    public static FailableLongPredicate negate(FailableLongPredicate first) {
        return t -> !first.test(t);
    }

    public static FailableLongPredicate or(FailableLongPredicate first, FailableLongPredicate other) {
        return t -> first.test(t) || other.test(t);
    }
}
