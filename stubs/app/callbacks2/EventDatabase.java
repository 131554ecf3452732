package app.callbacks2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the event-transport library's SQLite event store as the app's code reaches it: the library's
 * store keeps these members (database, cursor helper, default encoding, config, metadata entry) private or
 * package-private, so no public member serves the first commit's calls. Only the members the
 * app's code calls; the queries run through the app's own DatabaseFunctions and EventLoader.
 */
public class EventDatabase {
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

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

    /** Adds count to the dropped-event total kept per transport name and reason (the library's reason code). */
    public void recordLogEventDropped(int count, LogEventDropped.Reason reason, String transportName) {
        // Unlike the library's event store, which runs this existence check and the following
        // update or insert inside one database transaction, this stub runs them with no
        // transaction around them.
        String[] args = {transportName, String.valueOf(reason.getNumber())};
        boolean known = (Boolean) withCursor(database.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args), c -> ((Cursor) c).getCount() > 0);
        if (known) {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, transportName, reason.getNumber()});
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", transportName);
            values.put("reason", reason.getNumber());
            values.put("events_dropped_count", count);
            database.insert("log_event_dropped", null, values);
        }
    }

    /** Wall clock of the store. */
    public final Clock clock = System::currentTimeMillis;

    /** Settings of the store. */
    public final Config config = () -> 200;

    /** The stored events of the context, at most limit of them, in row order. */
    public List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        List<PersistedEvent> events = new ArrayList<>();
        Long contextId = findContextId(db, context);
        if (contextId != null) {
            String[] columns = {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"};
            withCursor(db.query("events", columns, "context_id = ?", new String[]{contextId.toString()}, null, null, "_id",
                    String.valueOf(limit)), new EventLoader(this, events, context));
        }
        return events;
    }

    /** The row id of the context (backend name, priority and Base64 extras), or null when it is not stored. */
    public Long findContextId(SQLiteDatabase db, TransportContext context) {
        String backend = context.getBackendName();
        String priority = String.valueOf(PriorityMapping.toInt(context.getPriority()));
        Cursor cursor = context.getExtras() == null
                ? db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? AND priority = ? AND extras IS NULL",
                        new String[]{backend, priority}, null, null, null)
                : db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? AND priority = ? AND extras = ?",
                        new String[]{backend, priority, Base64.encodeToString(context.getExtras(), Base64.DEFAULT)}, null, null, null);
        return (Long) withCursor(cursor, new DatabaseFunctions(1));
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
