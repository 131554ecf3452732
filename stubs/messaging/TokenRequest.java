package messaging;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for a library-internal type of the push-messaging library that R8 renamed; only the members the
 * app's code calls.
 */
public final class TokenRequest {
    public final Queue<Object> queue = new ArrayDeque<>();
    public boolean syncScheduled;

    /** Marks a sync as scheduled after the given delay. */
    public synchronized void startSync(long delaySeconds) {
        syncScheduled = true;
    }
}
