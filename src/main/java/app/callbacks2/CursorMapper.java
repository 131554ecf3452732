/*
 * Turns database cursors and JSON into report and transport objects, with one shared instance per
 * constant. In apply, kind 0 builds a TransportContext for each row, and every other kind joins
 * the first-column blobs of all rows into one byte array. readJson builds a ThreadInfo from a
 * name, an importance and a frame list, and rejects any object that lacks one of them. The
 * remaining members are fixed-result library callbacks, a rethrowing consumer, and a completion
 * listener that shows a toast.
 */
package app.callbacks2;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.widget.Toast;

import com.belravo.common.OpenInAppApplication;

import com.google.android.datatransport.runtime.TransportContext;
import parsing.ReportJsonParser;
import report.ReportList;
import report.ThreadInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.ui.BaseActivity;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableIntToLongFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;

public final class CursorMapper implements EventDatabase.DatabaseOperation, ReportJsonParser.ObjectReader,
        OnCompleteListener, Functions.FailableConsumer, FailableBiPredicate, FailableIntConsumer,
        FailableIntToLongFunction, FailableToLongFunction {
    public static final CursorMapper TRANSPORT_CONTEXTS = new CursorMapper(0);
    public static final CursorMapper PAYLOAD_BYTES = new CursorMapper(1);
    public static final CursorMapper EVENT_ROWS = new CursorMapper(2);
    public static final CursorMapper EVENT_NAMES = new CursorMapper(3);
    public static final CursorMapper FRAME_LISTS = new CursorMapper(4);
    public static final CursorMapper IMPORTANCE_VALUES = new CursorMapper(5);
    public static final CursorMapper TIMESTAMP_VALUES = new CursorMapper(6);
    public static final CursorMapper ATTEMPT_COUNTS = new CursorMapper(7);
    public static final CursorMapper RETRY_STATES = new CursorMapper(8);

    /**
     * Chooses the branch in apply; no other method reads it.
     */
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        int i = BaseActivity.INSTALL_REQUEST_CODE;
        // Duration 1 is Toast.LENGTH_LONG. The task's outcome is not inspected, so the toast
        // appears after success and after failure alike.
        Toast.makeText(OpenInAppApplication.appContext, "Rating is completed", 1).show();
    }

    @Override
    public void accept(int value) {
        try {
            // The no-op ignores the value; the catch is there because the library method declares
            // a generic Throwable.
            FailableIntConsumer.nop().accept(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Cursor cursor = (Cursor) obj;
                ArrayList contexts = new ArrayList<>();
                // Column 0 holds the context id and is not read here; columns 1 to 3 hold the
                // backend name, priority and extras. An empty cursor gives an empty list.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Maps the stored integer back to a Priority value through PriorityMapping.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String extrasText = cursor.getString(3);
                    // A NULL extras column stays null instead of being decoded; flag 0 is
                    // Base64.DEFAULT.
                    byte[] extras = extrasText == null ? null : Base64.decode(extrasText, 0);
                    // Extras are set through the builder's public setter.
                    TransportContext.Builder implBuilder = builder;
                    implBuilder.setExtras(extras);
                    contexts.add(implBuilder.build());
                }
                return contexts;
            }
            default: {
                // Concatenates all payload chunks into one array.
                Cursor cursor = (Cursor) obj;
                ArrayList chunks = new ArrayList<>();
                int totalLength = 0;
                // First pass: keeps each row's blob in row order and sums their lengths, so the
                // result can be allocated once. Each blob must be non-null, because its length is
                // read here.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                // Second pass: copies each chunk right after the previous one. Blobs of 3 and 2
                // bytes give a 5-byte array, with the second chunk starting at offset 3. With no
                // rows, the result is an empty array.
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }

    @Override
    public long applyAsLong(int value) {
        try {
            return FailableIntToLongFunction.nop().applyAsLong(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        // Reads one JSON object. Keys may arrive in any order, and an unknown key is skipped
        // together with its whole value.
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        ReportList frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            if (nextName.equals("name")) {
                name = jsonReader.nextString();
                Objects.requireNonNull(name, "Null name");
            } else if (nextName.equals("importance")) {
                // nextInt fails if the value is not a number that fits in an int.
                importance = jsonReader.nextInt();
            } else if (nextName.equals("frames")) {
                ArrayList frameList = new ArrayList<>();
                // Each array element is parsed as a frame, in order, and the list is then wrapped
                // in a ReportList.
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    frameList.add(ReportJsonParser.parseFrame(jsonReader));
                }
                jsonReader.endArray();
                frames = new ReportList<>(frameList);
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Collects the names of absent fields, each with a leading space. An object with only a
        // name gives "Missing required properties: importance frames".
        String str = "";
        if (name == null) {
            str = " name";
        }
        if (importance == null) {
            str = str + " importance";
        }
        if (frames == null) {
            str = str + " frames";
        }
        if (str.isEmpty()) {
            // Reached only when all three fields were present; the fourth ThreadInfo argument is
            // always null here.
            return new ThreadInfo(name, importance, frames, null);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    @Override
    public boolean test(Object first, Object second) {
        try {
            // Always false for any pair, so negate() gives a predicate that is always true.
            return FailableBiPredicate.falsePredicate().test(first, second);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public long applyAsLong(Object obj) {
        try {
            return FailableToLongFunction.nop().applyAsLong(obj);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void accept(Object obj) {
        // Functions.rethrow throws the given throwable, passing unchecked ones through unchanged
        // and wrapping checked ones. An argument that is not a Throwable fails the cast first.
        Functions.rethrow((Throwable) obj);
    }

    @Override
    public FailableBiPredicate and(FailableBiPredicate predicate) {
        return FailableBiPredicate.super.and(predicate);
    }

    @Override
    public FailableIntConsumer andThen(FailableIntConsumer consumer) {
        return FailableIntConsumer.super.andThen(consumer);
    }

    @Override
    public FailableBiPredicate negate() {
        return FailableBiPredicate.super.negate();
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate predicate) {
        return FailableBiPredicate.super.or(predicate);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type exists only so call sites can write throw sneakyThrow(e); the method
        // itself never returns.
        throw (T) thrown;
    }
}
