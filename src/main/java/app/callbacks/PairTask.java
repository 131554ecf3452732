/*
 * Holds two objects and reuses them across several callback interfaces, each method casting first
 * and second to the types it needs. As a critical section it appends an iterable to a link
 * repository's store. As a database operation it loads a batch of persisted events, tops it up
 * from other priorities and attaches their metadata from a second query. As a task continuation it
 * may send a sign-in intent, and its predicate and consumer methods chain the two stored
 * functions.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks2.EventDatabase;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import app.callbacks2.TaskContinuations;


import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import tasks.FailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.util.PlatformVersion;

import signin.GoogleSignInClient;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableIntConsumer;

/**
 * The caller must build it with the pair of types matching the one interface method it will call;
 * the other methods would fail their casts.
 */
public final class PairTask implements SynchronizationGuard.CriticalSection, EventDatabase.DatabaseOperation, FailureListener, FailableBiPredicate, FailableIntConsumer {
    public final Object first;
    public final Object second;

    public PairTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // SynchronizationGuard.CriticalSection
    public Object execute() {
        LinkRepository linkRepository = (LinkRepository) this.first;
        Iterable iterable = (Iterable) this.second;
        // Runs under the synchronization guard, so every element is added while the guard is held.
        linkRepository.store.addAll(iterable);
        return null;
    }

    @Override // org.apache.commons.lang3.function.FailableIntConsumer
    public void accept(int i) {
        try {
            // The value goes to first, then to second (first.andThen(second)), and checked throwables
            // surface unchecked.
            ((FailableIntConsumer) this.first).andThen((FailableIntConsumer) this.second).accept(i);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.callbacks2.EventDatabase.DatabaseOperation
    public Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.first;
        TransportContext eventFilter = (TransportContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The requested priority loads first, capped at the configured batch size.
        List<PersistedEvent> events = eventDatabase.loadEvents(database, eventFilter, eventDatabase.config.getLoadBatchSize());
        // Fill the remaining batch room with events of the other types.
        for (Priority eventType : Priority.values()) {
            if (eventType != eventFilter.getPriority()) {
                // Any room left in the batch is filled from the other types in Priority order.
                // For example, with size 100 and 60 events loaded, the next type may add up to 40.
                // Loading stops once the batch is full.
                int remaining = eventDatabase.config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventDatabase.loadEvents(database, eventFilter.withPriority(eventType), remaining));
            }
        }
        HashMap<Long, Set<EventDatabase.Metadata>> metadataById = new HashMap<>();
        // Builds the id filter, e.g. events 4, 7 and 9 give event_id IN (4,7,9); no comma follows
        // the last id.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(events.get(i).getId());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped by event id, one set per event, created the first time that id
                // is seen.
                Set<EventDatabase.Metadata> set = metadataById.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    metadataById.put(eventId, set);
                }
                set.add(new EventDatabase.Metadata(cursor.getString(1), cursor.getString(2), null));
            }
        } finally {
            cursor.close();
        }
        // Events without metadata rows stay untouched; the others are rebuilt with their metadata
        // and replaced in place, keeping list order, id and transport context.
        ListIterator<PersistedEvent> iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent eventRecord = iterator.next();
            if (!metadataById.containsKey(eventRecord.getId())) {
                continue;
            }
            EventInternal.Builder builder = eventRecord.getEvent().toBuilder();
            for (EventDatabase.Metadata metadata : metadataById.get(eventRecord.getId())) {
                builder.addMetadata(metadata.key, metadata.value);
            }
            long id = eventRecord.getId();
            TransportContext context = eventRecord.getTransportContext();
            EventInternal event = builder.build();
            iterator.set(PersistedEvent.create(id, context, event));
        }
        return events;
    }

    @Override // tasks.FailureListener
    public Object then(Task task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        Object obj = GoogleSignInClient.instance;
        // isAtLeastO is checked first, so below Android O the result is never read; from O on,
        // getResult throws if the task failed, and a result of 402 sends the intent and continues
        // on the completing thread through Runnable::run, otherwise the original task is returned.
        return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                ? GoogleSignInClient.sendIntent(context, intent).continueWith(Runnable::run, TaskContinuations.DEFAULT)
                : task;
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public boolean test(Object obj, Object obj2) {
        try {
            // Both predicates test the two arguments (first.and(second)), and checked
            // throwables surface unchecked.
            return ((FailableBiPredicate) this.first).and((FailableBiPredicate) this.second).test(obj, obj2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public FailableBiPredicate and(FailableBiPredicate failableBiPredicate) {
        // and, andThen, negate and or keep the interface defaults.
        return FailableBiPredicate.super.and(failableBiPredicate);
    }

    @Override // org.apache.commons.lang3.function.FailableIntConsumer
    public FailableIntConsumer andThen(FailableIntConsumer failableIntConsumer) {
        return FailableIntConsumer.super.andThen(failableIntConsumer);
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public FailableBiPredicate negate() {
        return FailableBiPredicate.super.negate();
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public FailableBiPredicate or(FailableBiPredicate failableBiPredicate) {
        return FailableBiPredicate.super.or(failableBiPredicate);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the declared
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
