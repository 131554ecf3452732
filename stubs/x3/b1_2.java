package x3;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for a library-internal type of the play-services client library that R8 renamed;
 * only the members the app's code calls.
 */
public interface b1_2 {
    void a(Bundle connectionHint);

    void b(ConnectionResult result);

    void d(int cause, boolean flag);
}
