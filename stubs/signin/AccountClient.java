package signin;

/**
 * Stand-in for a library-internal type of the push-messaging library that R8 renamed; only the
 * members the app's code calls.
 */
public final class AccountClient {
    /** Shared state object, read by the app's merged library code. */
    public static final Object sharedState = new Object();

    private AccountClient() {
    }
}
