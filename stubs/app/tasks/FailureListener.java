package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in, under the name the app's code uses, for play-services-tasks' Continuation (onComplete is
 * its then): run when a task finishes. Only the members the app's code calls; the task type is the
 * real one of play-services-tasks.
 */
public interface FailureListener {
    /**
     * Unlike play-services-tasks' Continuation, whose then is typed by task and result and may
     * throw any Exception, this method returns a plain Object and declares no checked exception.
     */
    Object onComplete(Task<?> task);
}
