package app.service;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed; only the
 * members the app's code calls.
 * Holds one answer that a caller waits for.
 */
public class ResultHolder {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object value;

    /** Stores the answer and wakes the waiting caller. */
    public void put(Object value) {
        this.value = value;
        done.countDown();
    }

    /** The answer, or null if none came within the given milliseconds. */
    public Object await(long millis) {
        try {
            done.await(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }

    public String awaitString(long millis) {
        Object result = await(millis);
        return result instanceof String ? (String) result : null;
    }

    /** The value when it has the given type, else null. */
    public static Object unwrap(Object value, Class type) {
        return type.isInstance(value) ? value : null;
    }
}
