package app.api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed; only the
 * members the app's code calls.
 */
public interface Bridge {
    void post(String name);

    void sendEvent(String origin, String name, Bundle params);

    String getId();

    String getName();

    long nextId();

    List getList(String origin, String name);

    Map getMap(String origin, String name, boolean b);

    String getSession();

    void clear(String name);

    String getUser();

    int count(String origin);

    void store(Bundle bundle);

    void logEvent(String origin, String name, Bundle params);
}
