package x3;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for a library-internal type of the play-services client library that R8 renamed;
 * only the members the app's code calls.
 */
public class o_2 {
    /** Guards the fields below. */
    public final Lock m = new ReentrantLock();
    /** Last connection result, or null. */
    public ConnectionResult k;
    /** Other connection result, or null. */
    public ConnectionResult j;
    /** Suspension flag. */
    public boolean l;
    /** Callbacks told of the connection result (by m) and of a repeated suspension. */
    public b1_2 b;
    /** Callbacks told of a first suspension. */
    public GoogleApiClient.ConnectionCallbacks d;

    /** Called after k changes, with the lock held: hands a success or a failure in k on to the callbacks b. */
    public static void m(o_2 client) {
        if (client.k == null) {
            return;
        }
        if (client.k.isSuccess()) {
            client.b.a(null);
        } else {
            client.b.b(client.k);
        }
    }
}
