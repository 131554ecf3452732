package app.service;

import android.os.Bundle;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed; only the
 * members the app's code calls.
 * There is no measurement service here: what the bridge hands it is kept in memory and read back.
 */
public class AppService {
    /** Runs the queued calls. */
    public final Executor executor;
    /** Bumped for each locally made event id. */
    public long counter;
    /** Events handed on, each a bundle of its "origin", "name" and "params". */
    private final List<Bundle> events = new ArrayList<>();
    /** Bundles handed to store(), matched by their "origin" and "name". */
    private final List<Bundle> stored = new ArrayList<>();
    /** Ids made once, by what they identify. */
    private final Map<String, String> ids = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public AppService(Executor executor) {
        this.executor = executor;
    }

    /** The stored bundles of this origin and name; a null or empty string matches any. */
    public synchronized List<Bundle> getList(String origin, String name) {
        List<Bundle> list = new ArrayList<>();
        for (Bundle bundle : stored) {
            if (matches(origin, bundle.getString("origin")) && matches(name, bundle.getString("name"))) {
                list.add(bundle);
            }
        }
        return list;
    }

    /** The stored bundles of this origin and name as name to "value". */
    public synchronized Map getMap(String origin, String name, boolean b) {
        Map<String, Object> map = new HashMap<>();
        for (Bundle bundle : getList(origin, name)) {
            map.put(bundle.getString("name"), bundle.get("value"));
        }
        return map;
    }

    /** How many stored bundles this origin has. */
    public synchronized int count(String origin) {
        return getList(origin, null).size();
    }

    public synchronized void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        events.add(event);
    }

    synchronized void store(Bundle bundle) {
        stored.add(new Bundle(bundle));
    }

    /** Removes the stored bundles of this name. */
    synchronized void clear(String name) {
        stored.removeIf(bundle -> name.equals(bundle.getString("name")));
    }

    /** The id of this kind, made on first use and the same afterwards. */
    synchronized String id(String kind) {
        return ids.computeIfAbsent(kind, k -> UUID.randomUUID().toString());
    }

    synchronized long nextEventId() {
        return random.nextLong();
    }

    /** The name of the last event handed on, or null before any. */
    synchronized String lastEventName() {
        return events.isEmpty() ? null : events.get(events.size() - 1).getString("name");
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }
}
