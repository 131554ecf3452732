package app.callbacks2;

import android.database.Cursor;

import app.callbacks2.EventDatabase.DatabaseOperation;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class CursorRowMapper implements DatabaseOperation {
    public final long ownerId;

    public CursorRowMapper(long ownerId) {
        this.ownerId = ownerId;
    }

    // Reads the first column of the next row and pairs it with the owner id
    @Override
    public final Object apply(Object containerObj) {
        long ownerId1 = this.ownerId;
        Cursor cursor = (Cursor) containerObj;

        cursor.moveToNext();
        long rowId = cursor.getLong(0);

        return TimeWindow.newBuilder().setStartMs(rowId).setEndMs(ownerId1).build();
    }
}
