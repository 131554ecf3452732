package signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for a library-internal type of the push-messaging library that R8 renamed; only the
 * members the app's code calls. There is no messaging service here to hand intents to.
 */
public final class GoogleSignInClient {
    /** Result code of an intent that could not be delivered. */
    public static final int ERROR_UNKNOWN = 500;

    /** Shared lock object, read by the app's merged library code. */
    public static final Object instance = new Object();

    private GoogleSignInClient() {
    }

    /** Hands the intent to the messaging service; with none here, a task holding ERROR_UNKNOWN. */
    public static Task<Integer> sendIntent(Context context, Intent intent) {
        return Tasks.forResult(ERROR_UNKNOWN);
    }
}
