package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for the Firebase Messaging client: the registry serves firebase-messaging, but its push
 * token needs the push service, which cannot be had here, so the library stays off the class path.
 * It hands out one push token per process as an already-completed task and talks to no server.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** The auto-init setting, read by the app's merged library code as {@code g.b()}. */
    public final AutoInit g = new AutoInit();

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The push token, as a task that has already succeeded. */
    public Task<String> getToken() {
        // The real client fetches its token from the push service and that task can fail, while
        // this stub returns one random UUID per process as a task that has already succeeded.
        return Tasks.forResult(token);
    }

    /** The auto-init setting; {@code b()} is whether auto-init is enabled (on by default). */
    public static final class AutoInit {
        AutoInit() {
        }

        public boolean b() {
            return true;
        }
    }
}
