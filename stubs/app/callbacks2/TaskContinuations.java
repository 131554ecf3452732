package app.callbacks2;

import com.google.android.gms.tasks.Continuation;

/**
 * Stand-in for a library-internal type of the push-messaging library that R8 renamed; only the
 * members the app's code calls.
 */
public final class TaskContinuations {
    /** Maps any finished delivery to result code 403. */
    public static final Continuation<Integer, Integer> DEFAULT = task -> 403;

    private TaskContinuations() {
    }
}
