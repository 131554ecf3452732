/*
 * Reads event rows from a cursor into PersistedEvent objects and appends them to a list supplied
 * by the caller, each tied to the same transport context. A payload either sits in the row itself
 * or, when the row's inline flag is 0, is rebuilt from ordered chunks in event_payloads. run
 * instead treats the first field as a two-argument consumer and the other two fields as its
 * arguments.
 */
package app.callbacks2;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.Functions;

public final class EventLoader implements EventDatabase.DatabaseOperation, Functions.FailableRunnable {
    public final Object store;
    public final Object results;
    public final Object context;

    public EventLoader(Object obj, Object obj2, Object obj3) {
        this.store = obj;
        this.results = obj2;
        this.context = obj3;
    }

    @Override
    public Object apply(Object obj) {
        EventDatabase database = (EventDatabase) this.store;
        List list = (List) this.results;
        TransportContext deliveryContext = (TransportContext) this.context;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(database);
        // Column layout: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding name, 5 inline
        // payload, 6 optional code, 7 inline flag.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            boolean payloadInline = true;
            if (cursor.getInt(7) == 0) {
                payloadInline = false;
            }
            EventInternal.Builder builder = EventInternal.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            if (payloadInline) {
                String string = cursor.getString(4);
                // A NULL encoding column falls back to the database's default encoding.
                Encoding encoding = string == null ? EventDatabase.DEFAULT_ENCODING : Encoding.of(string);
                builder.setEncodedPayload(new EncodedPayload(encoding, cursor.getBlob(5)));
            } else {
                // The payload is stored in separate chunks.
                String string2 = cursor.getString(4);
                Encoding encoding2 = string2 == null ? EventDatabase.DEFAULT_ENCODING : Encoding.of(string2);
                // Chunks are selected by event id and ordered by sequence_num, so joining them
                // restores the payload in its stored order.
                byte[] payload = (byte[]) EventDatabase.withCursor(database.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), CursorMapper.PAYLOAD_BYTES);
                builder.setEncodedPayload(new EncodedPayload(encoding2, payload));
            }
            // The code is set only when column 6 is not NULL; otherwise the builder is left
            // without a code.
            if (!cursor.isNull(6)) {
                Integer code = cursor.getInt(6);
                builder.setCode(code);
            }
            EventInternal event = builder.build();
            // The caller's list is changed in place; apply itself returns null.
            list.add(PersistedEvent.create(id, deliveryContext, event));
        }
        return null;
    }

    @Override
    public void run() {
        Functions.accept((Functions.FailableBiConsumer) this.store, this.results, this.context);
    }
}
