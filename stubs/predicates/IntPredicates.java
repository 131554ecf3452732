package predicates;

import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Stand-in for a library-internal type of the functional-utilities library that R8 renamed; only
 * the members the app's code calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IntPredicates {
    private IntPredicates() {
    }

    /** Evaluates the predicate on the value. */
    public static boolean evaluate(FailableIntPredicate<?> predicate, int value) {
        try {
            return predicate.test(value);
        } catch (Throwable e) {
            return ExceptionUtils.rethrow(e);
        }
    }

    public static FailableIntPredicate<Throwable> and(FailableIntPredicate<Throwable> first, FailableIntPredicate<Throwable> other) {
        return t -> first.test(t) && other.test(t);
    }

    public static FailableIntPredicate<Throwable> negate(FailableIntPredicate<Throwable> first) {
        return t -> !first.test(t);
    }

    public static FailableIntPredicate<Throwable> or(FailableIntPredicate<Throwable> first, FailableIntPredicate<Throwable> other) {
        return t -> first.test(t) || other.test(t);
    }
}
