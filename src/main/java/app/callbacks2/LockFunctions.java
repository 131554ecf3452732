/*
 * Gathers fixed-result library callbacks, a JSON reader for report files and a lock-timeout mapper
 * into one class without state. Because there are no fields, all nine constants behave the same
 * and differ only by identity; the interface a caller uses decides which method runs. The numeric,
 * predicate and object functions delegate to the library's no-op or false predicate and rethrow
 * anything unchecked. readJson builds a ReportFile from a filename and Base64 contents, and
 * apply(Object) turns a throwable into a SynchronizationException.
 */
package app.callbacks2;

import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import parsing.ReportJsonParser;
import report.ReportFile;
import settings.Defaults;

import java.io.IOException;
import java.util.Objects;

import org.apache.commons.lang3.function.FailableDoubleFunction;
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;
import org.apache.commons.lang3.function.FailableIntToDoubleFunction;
import org.apache.commons.lang3.function.FailableLongFunction;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableToLongBiFunction;

public final class LockFunctions implements EventDatabase.DatabaseOperation, Deferred.DeferredHandler,
        ReportJsonParser.ObjectReader, FailableDoubleFunction, FailableDoubleUnaryOperator,
        FailableIntToDoubleFunction, FailableLongFunction, FailableLongUnaryOperator, FailablePredicate,
        FailableToLongBiFunction {
    public static final LockFunctions DOUBLE_MAPPER = new LockFunctions();
    public static final LockFunctions DOUBLE_UNARY = new LockFunctions();
    public static final LockFunctions INT_TO_DOUBLE = new LockFunctions();
    public static final LockFunctions LONG_MAPPER = new LockFunctions();
    public static final LockFunctions LONG_UNARY = new LockFunctions();
    public static final LockFunctions PREDICATE = new LockFunctions();
    public static final LockFunctions LONG_PAIR = new LockFunctions();
    public static final LockFunctions OBJECT_PAIR = new LockFunctions();
    public static final LockFunctions TIMEOUT_MAPPER = new LockFunctions();

    @Override
    public Object apply(double d) {
        try {
            // The no-op double function returns null for any input.
            return FailableDoubleFunction.nop().apply(d);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public double applyAsDouble(double d) {
        try {
            // Returns 0.0 whatever the input, so applyAsDouble(2.5) gives 0.0.
            return FailableDoubleUnaryOperator.nop().applyAsDouble(d);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public long applyAsLong(long value) {
        try {
            // Returns 0 for any long; the compose and andThen defaults below chain onto this.
            return FailableLongUnaryOperator.nop().applyAsLong(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        // Reads one JSON object; only filename and contents are used, and any other key is skipped
        // with its value.
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                    continue;
                }
                // Flag 2 is Base64.NO_WRAP. Input that is not valid Base64 makes decode throw
                // IllegalArgumentException.
                contents = Base64.decode(jsonReader.nextString(), 2);
                Objects.requireNonNull(contents, "Null contents");
                continue;
            }
            filename = jsonReader.nextString();
            Objects.requireNonNull(filename, "Null filename");
        }
        jsonReader.endObject();
        String missing;
        // Builds the list of missing fields: an object with neither field gives "Missing required
        // properties: filename contents".
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = missing + " contents";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // Reached only when both fields are present; the third ReportFile argument is null.
        return new ReportFile(filename, contents, null);
    }

    @Override
    public boolean test(Object obj) {
        try {
            // Always false, so negate() yields an always-true predicate, and and() with any
            // predicate stays false.
            return FailablePredicate.falsePredicate().test(obj);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object apply(long value) {
        try {
            // Returns null for every long.
            return FailableLongFunction.nop().apply(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public double applyAsDouble(int value) {
        try {
            // Yields 0.0 for any int.
            return FailableIntToDoubleFunction.nop().applyAsDouble(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public long applyAsLong(Object obj, Object obj2) {
        try {
            // Yields 0 for any pair of arguments.
            return FailableToLongBiFunction.nop().applyAsLong(obj, obj2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Never returns: the argument must be a Throwable, and it becomes the cause of the thrown
        // exception.
        Throwable cause = (Throwable) obj;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
    }

    @Override
    public FailablePredicate and(FailablePredicate predicate) {
        return FailablePredicate.super.and(predicate);
    }

    @Override
    public FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator operator) {
        return FailableDoubleUnaryOperator.super.andThen(operator);
    }

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator operator) {
        // Runs applyAsLong first and then the given operator on its result of 0.
        return FailableLongUnaryOperator.super.andThen(operator);
    }

    @Override
    public FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator operator) {
        // The given operator runs first and applyAsDouble second, so the outcome stays 0.0.
        return FailableDoubleUnaryOperator.super.compose(operator);
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator operator) {
        return FailableLongUnaryOperator.super.compose(operator);
    }

    @Override
    public void handle(Provider promise) {
        int code = Defaults.code;
    }

    @Override
    public FailablePredicate negate() {
        return FailablePredicate.super.negate();
    }

    @Override
    public FailablePredicate or(FailablePredicate predicate) {
        return FailablePredicate.super.or(predicate);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as unchecked at each call site, so a checked throwable leaves without a
        // throws clause.
        throw (T) thrown;
    }
}
