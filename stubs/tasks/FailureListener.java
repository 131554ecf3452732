package tasks;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for play-services-tasks' Continuation (then) and OnFailureListener (here onSyncFailure),
 * merged under the one name the app's code uses; only the members the app's code implements. The
 * task type is the real one of play-services-tasks. Each implementer overrides the one form it is used as, so each member has
 * a default that refuses the other uses.
 */
public interface FailureListener {
    /** Continuation form: maps a finished task to a result. */
    default Object then(Task task) {
        // Unlike play-services-tasks' Continuation.then, which is abstract and may throw any
        // Exception, this default declares no checked exception.
        throw new UnsupportedOperationException();
    }

    /** Failure-listener form of the asset-pack sync. */
    default void onSyncFailure(Exception e) {
        throw new UnsupportedOperationException();
    }
}
