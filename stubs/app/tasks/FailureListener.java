package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for a library-internal type of the task library that R8 renamed; only the members the
 * app's code calls. The continuation run when a task finishes; the task type is the real one of
 * play-services-tasks.
 */
public interface FailureListener {
    Object onComplete(Task<?> task);
}
