/*
 * Runs a cleanup on an event database in apply: it executes the setup SQL, runs the query SQL and
 * hands its cursor to a StoreCursorCallback for the store, then deletes every event whose
 * num_attempts is 16 or more. getAsBoolean and run use the same three fields differently, as a
 * function and its two arguments. Each method casts the fields to the types it expects, so calling
 * a method that does not match what the instance was built with throws ClassCastException.
 */
package app.callbacks2;

import android.database.sqlite.SQLiteDatabase;

import store.StoreCursorCallback;

import java.util.Objects;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableRunnable;

public final class CleanupTask implements EventDatabase.DatabaseOperation, FailableBooleanSupplier, FailableRunnable {
    /**
     * Holds the EventDatabase for apply, or the predicate or consumer for getAsBoolean and run; in
     * those two methods the other two fields are its arguments.
     */
    public final Object store;
    public final Object setupSql;
    public final Object querySql;

    public CleanupTask(Object obj, Object obj2, Object obj3) {
        this.store = obj;
        this.setupSql = obj2;
        this.querySql = obj3;
    }

    @Override
    public Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.store;
        String str = (String) this.setupSql;
        String str2 = (String) this.querySql;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // Fails with NullPointerException before any SQL runs if no database was given.
        Objects.requireNonNull(eventDatabase);
        sQLiteDatabase.compileStatement(str).execute();
        EventDatabase.withCursor(sQLiteDatabase.rawQuery(str2, null), new StoreCursorCallback(eventDatabase));
        // Runs after the callback call returns, so the threshold delete is the last step: an event
        // with num_attempts 15 stays and one with 16 is removed.
        sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public boolean getAsBoolean() {
        // Functions.test calls the predicate held in store with the two other fields as arguments
        // and rethrows a checked exception as an unchecked one.
        return Functions.test((Functions.FailableBiPredicate) this.store, this.setupSql, this.querySql);
    }

    @Override
    public void run() {
        Failable.accept((FailableBiConsumer) this.store, this.setupSql, this.querySql);
    }
}
