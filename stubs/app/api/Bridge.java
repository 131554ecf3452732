package app.api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed; only the
 * members the app's code calls.
 */
public interface Bridge {
    void post(String s);

    void sendEvent(String s, String s2, Bundle bundle);

    String getId();

    String getName();

    long nextId();

    List getList(String s, String s2);

    Map getMap(String s, String s2, boolean b);

    String getSession();

    void clear(String s);

    String getUser();

    int count(String s);

    void store(Bundle bundle);

    void logEvent(String s, String s2, Bundle bundle);
}
