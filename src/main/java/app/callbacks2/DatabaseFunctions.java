/*
 * Chooses behaviour by kind in apply: kind 0 lists the transport contexts that own at least one
 * stored event, kind 1 reads a single long from a cursor's first row, and any other kind
 * serializes a crash report to UTF-8 JSON bytes. Other members serve other callback interfaces:
 * one passes a completed task's string result to WebEngage as its registration ID, one reads a
 * frame from JSON, and the rest are fixed-result predicates and consumers whose combinators come
 * from the library defaults.
 */
package app.callbacks2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.belravo.common.OpenInAppApplication;
import com.webengage.sdk.android.WebEngage;

import com.google.android.datatransport.Transformer;
import parsing.ReportJsonParser;
import report.CrashReport;
import serialization.ReportSerializer;
import signin.AccountClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.nio.charset.Charset;
import java.util.List;

import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableLongPredicate;

public final class DatabaseFunctions implements EventDatabase.DatabaseOperation, ReportJsonParser.ObjectReader,
        Transformer, Continuation, OnCompleteListener, FailableBiConsumer, FailableLongPredicate {
    public static final DatabaseFunctions CONTEXT_QUERY = new DatabaseFunctions(2);
    public static final DatabaseFunctions ROW_ID = new DatabaseFunctions(3);
    public static final DatabaseFunctions PAYLOAD_ENCODE = new DatabaseFunctions(4);
    public static final DatabaseFunctions ROW_MAPPER = new DatabaseFunctions(5);
    public static final DatabaseFunctions BLOB_MAPPER = new DatabaseFunctions(6);
    public static final DatabaseFunctions BOOLEAN_MAPPER = new DatabaseFunctions(7);
    public static final DatabaseFunctions BYTE_MAPPER = new DatabaseFunctions(8);

    /**
     * 0 and 1 have their own apply cases; any other value, including each of 2 to 8 used by the
     * constants above, takes the serialization branch.
     */
    public final int kind;

    public DatabaseFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object first, Object second) {
        try {
            // Ignores both arguments; the try block only satisfies the generic Throwable that the
            // library declares.
            FailableBiConsumer.nop().accept(first, second);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The join on events.context_id keeps only the contexts that at least one event
                // refers to, and distinct drops duplicates when a context has several events. The
                // cursor and the TRANSPORT_CONTEXTS mapper are passed to EventDatabase.withCursor,
                // and its result is returned as a List.
                return (List) EventDatabase.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), CursorMapper.TRANSPORT_CONTEXTS);
            }
            case 1: {
                Cursor cursor = (Cursor) obj;
                // Reads only the first row: an empty cursor yields null, otherwise the value is
                // the row's first column boxed as a Long.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
            default: {
                CrashReport report = (CrashReport) obj;
                // Encodes the JSON text as UTF-8, so a multi-byte character takes more than one
                // byte.
                return ReportSerializer.DEFAULT.toJson(report).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public Object then(Task task) {
        Object state = AccountClient.sharedState;
        return 403;
    }

    @Override
    public void onComplete(Task task) {
        Context context = OpenInAppApplication.appContext;
        try {
            // getResult throws if the task failed, and a result that is not a String fails the
            // cast. In either case the exception is printed and no ID is set.
            String registrationId = (String) task.getResult();
            WebEngage.get().setRegistrationID(registrationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not an override: the class does not implement FailableDoublePredicate, so this overload and
     * the double combinators below wrap this::test themselves. Always returns false.
     */
    public boolean test(double value) {
        try {
            return FailableDoublePredicate.falsePredicate().test(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean test(long value) {
        try {
            return FailableLongPredicate.falsePredicate().test(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public FailableDoublePredicate and(FailableDoublePredicate predicate) {
        // The method reference adapts test(double) to a FailableDoublePredicate so that the
        // library's default and can be used.
        return ((FailableDoublePredicate) this::test).and(predicate);
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate predicate) {
        return FailableLongPredicate.super.and(predicate);
    }

    @Override
    public FailableBiConsumer andThen(FailableBiConsumer consumer) {
        return FailableBiConsumer.super.andThen(consumer);
    }

    @Override
    public Object readJson(JsonReader jsonReader) {
        return ReportJsonParser.parseFrame(jsonReader);
    }

    public FailableDoublePredicate negateDouble() {
        // Negating the always-false test gives a predicate that is true for every double.
        return ((FailableDoublePredicate) this::test).negate();
    }

    @Override
    public FailableLongPredicate negate() {
        return FailableLongPredicate.super.negate();
    }

    public FailableDoublePredicate or(FailableDoublePredicate predicate) {
        return ((FailableDoublePredicate) this::test).or(predicate);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate predicate) {
        return FailableLongPredicate.super.or(predicate);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as unchecked at each call site, so a checked throwable leaves without a
        // throws clause.
        throw (T) thrown;
    }
}
