package signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for private members of firebase-messaging's broadcast processor (its lock and its
 * binding to the messaging service), which R8 merged under this cover name; it is not
 * play-services-auth's GoogleSignInClient, which has no such members. No public member reaches
 * them, and the push service cannot be had here to hand intents to. Only the members the app calls.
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
