package store;

import android.database.Cursor;

import app.callbacks2.EventDatabase;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class StoreCursorCallback implements EventDatabase.DatabaseOperation {
    private final EventDatabase store;

    public StoreCursorCallback(EventDatabase store) {
        this.store = store;
    }

    /** Records each row (count, transport name) as dropped after too many retries. */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            store.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
