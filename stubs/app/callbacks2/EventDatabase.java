package app.callbacks2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import droppedevents.DroppedEvent;
import encoding.PayloadEncoding;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public class EventDatabase {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    private final SQLiteDatabase database;

    public EventDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the operation on the cursor and closes the cursor. */
    public static Object withCursor(Cursor cursor, DatabaseOperation operation) {
        try {
            return operation.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the dropped-event total kept per transport name and reason. */
    public void recordDroppedEvent(int count, DroppedEvent.Reason reason, String transportName) {
        String[] args = {transportName, String.valueOf(reason.ordinal())};
        boolean known = (Boolean) withCursor(database.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args), c -> ((Cursor) c).getCount() > 0);
        if (known) {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, transportName, reason.ordinal()});
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", transportName);
            values.put("reason", reason.ordinal());
            values.put("events_dropped_count", count);
            database.insert("log_event_dropped", null, values);
        }
    }

    /** Wall clock of the store. */
    public final Clock clock = System::currentTimeMillis;

    /** Settings of the store. */
    public final Config config = () -> 200;

    /** The stored events of the filter's context, at most limit of them; this stand-in stores none. */
    public java.util.List<EventRecord> loadEvents(SQLiteDatabase db, eventmodel.EventFilter filter, int limit) {
        return new java.util.ArrayList<>();
    }

    /** The row id of the filter's context, or null when it has none; this stand-in keeps no contexts. */
    public Long findContextId(SQLiteDatabase db, eventmodel.EventFilter filter) {
        return null;
    }

    /** A source of the current time in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** Store settings read by the app's code. */
    public interface Config {
        int getLoadBatchSize();
    }

    /** An operation run on a database or a cursor. */
    public interface DatabaseOperation {
        Object apply(Object obj);
    }

    /** One metadata entry of a stored event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
