package signin;

/**
 * Stand-in for a private static of firebase-messaging's broadcast processor (read beside its
 * private 403 lambda), which R8 merged under this cover name; it is no type of play-services-auth,
 * and no public member reaches it. Only the member the app's code calls.
 */
public final class AccountClient {
    /** Shared state object, read by the app's merged library code. */
    public static final Object sharedState = new Object();

    private AccountClient() {
    }
}
