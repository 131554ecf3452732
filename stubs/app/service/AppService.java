package app.service;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed; only the
 * members the app's code calls.
 * There is no measurement service here: reads answer empty and events go nowhere.
 */
public class AppService {
    /** Runs the queued calls. */
    public final Executor executor;
    /** Bumped for each locally made event id. */
    public long counter;

    public AppService(Executor executor) {
        this.executor = executor;
    }

    public List getList(String s, String s2) {
        return Collections.emptyList();
    }

    public Map getMap(String s, String s2, boolean b) {
        return Collections.emptyMap();
    }

    public int count(String s) {
        return 0;
    }

    public void logEvent(String s, String s2, Bundle bundle) {
    }
}
