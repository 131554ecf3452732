package predicates;

import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DoublePredicates {
    private DoublePredicates() {
    }

    /** Evaluates the predicate on the value. */
    public static boolean evaluate(FailableDoublePredicate<?> predicate, double value) {
        try {
            return predicate.test(value);
        } catch (Throwable e) {
            return ExceptionUtils.rethrow(e);
        }
    }

    public static FailableDoublePredicate<Throwable> and(FailableDoublePredicate<Throwable> first, FailableDoublePredicate<Throwable> other) {
        return t -> first.test(t) && other.test(t);
    }

    public static FailableDoublePredicate<Throwable> negate(FailableDoublePredicate<Throwable> first) {
        return t -> !first.test(t);
    }

    public static FailableDoublePredicate<Throwable> or(FailableDoublePredicate<Throwable> first, FailableDoublePredicate<Throwable> other) {
        return t -> first.test(t) || other.test(t);
    }
}
