/*
 * Bundles several one-method callbacks into a single class, with one shared instance per constant,
 * each carrying a kind number. Callers pick a constant and use it through whichever interface they
 * need: a context becomes its minimum SDK as text, two strings are checked for containment, a JSON
 * reader yields a parsed object, and apply either raises a database-open timeout or steps a
 * cursor. The numeric and bi-function members delegate to the library's no-op functions and
 * rethrow anything unchecked.
 */
package app.callbacks2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import app.lordetro.PhoneOtpFragment;
import parsing.ReportJsonParser;
import com.google.android.gms.tasks.OnFailureListener;
import versions.LibraryVersions;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;
import org.apache.commons.lang3.function.FailableObjIntConsumer;
import org.apache.commons.lang3.function.FailableToDoubleFunction;
import org.apache.commons.lang3.function.ToBooleanBiFunction;

/**
 * Only apply depends on kind: 0 always throws a timeout, and every other kind advances a cursor.
 * TIMEOUT_ERROR is kind 0; the other shown constants use kinds 2 to 10, which reach the cursor branch.
 */
public final class ContextFunctions implements EventDatabase.DatabaseOperation, LibraryVersions.ValueExtractor,
        ReportJsonParser.ObjectReader, OnFailureListener, ToBooleanBiFunction, FailableBiFunction, FailableConsumer,
        FailableIntUnaryOperator, FailableObjIntConsumer, FailableToDoubleFunction {
    public static final ContextFunctions MIN_SDK = new ContextFunctions(2);
    public static final ContextFunctions TIMEOUT_ERROR = new ContextFunctions(0);
    public static final ContextFunctions CURSOR_MOVE = new ContextFunctions(4);
    public static final ContextFunctions CONTEXT_NAME = new ContextFunctions(5);
    public static final ContextFunctions APP_VERSION = new ContextFunctions(6);
    public static final ContextFunctions TEXT_CHECK = new ContextFunctions(7);
    public static final ContextFunctions STRING_BUILDER = new ContextFunctions(8);
    public static final ContextFunctions INDEX_STEP = new ContextFunctions(9);
    public static final ContextFunctions FAILURE_HANDLER = new ContextFunctions(10);

    /**
     * Read only by apply and set once for each constant.
     */
    public final int kind;

    public ContextFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        try {
            // The library interfaces declare a generic Throwable, so the call has to sit in a try
            // block. The no-op never throws, and sneakyThrow would pass anything on without
            // declaring it.
            FailableConsumer.nop().accept(obj);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        try {
            // The no-op bi-function returns null for any pair of arguments.
            return FailableBiFunction.nop().apply(first, second);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public double applyAsDouble(Object obj) {
        try {
            // Always yields 0.0, whatever the argument.
            return FailableToDoubleFunction.nop().applyAsDouble(obj);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int applyAsInt(int value) {
        try {
            // The no-op unary operator ignores its input and returns 0, so applyAsInt(7) gives 0,
            // not 7.
            return FailableIntUnaryOperator.nop().applyAsInt(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // minSdkVersion exists on ApplicationInfo from API 24 on, so older devices get an empty
        // string, as does a missing ApplicationInfo. An app with minimum SDK 21 running on API 30
        // gives "21".
        return (applicationInfo != null && Build.VERSION.SDK_INT >= 24) ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public void accept(Object obj, int value) {
        try {
            FailableObjIntConsumer.nop().accept(obj, value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable cause = (Throwable) obj;
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            default:
                // Returns a boxed Boolean: true when the cursor moved onto a row, false once it
                // has passed the last row.
                return ((Cursor) obj).moveToNext();
        }
    }

    @Override
    public void onFailure(Exception exc) {
        int i = PhoneOtpFragment.zero;
    }

    @Override
    public FailableBiFunction andThen(FailableFunction function) {
        // Library default: the combined function runs apply(first, second) and passes its value to
        // the given function.
        return FailableBiFunction.super.andThen(function);
    }

    @Override
    public FailableConsumer andThen(FailableConsumer consumer) {
        return FailableConsumer.super.andThen(consumer);
    }

    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator operator) {
        return FailableIntUnaryOperator.super.andThen(operator);
    }

    @Override
    public boolean applyAsBoolean(Object obj, Object obj2) {
        // Null-safe: a null text or a null search string yields false, while ("abcd", "bc") yields
        // true.
        return StringUtils.contains((CharSequence) obj, (CharSequence) obj2);
    }

    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator operator) {
        // Runs the given operator first and applyAsInt second, so the composed result is still 0.
        return FailableIntUnaryOperator.super.compose(operator);
    }

    @Override
    public Object readJson(JsonReader jsonReader) {
        return ReportJsonParser.parseObject(jsonReader);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(e), which tells
        // the compiler the branch ends. T is inferred as unchecked, so checked throwables escape
        // without being declared.
        throw (T) thrown;
    }
}
