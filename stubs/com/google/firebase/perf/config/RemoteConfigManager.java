package com.google.firebase.perf.config;

/**
 * Stand-in for the Firebase Performance remote-config manager, which is not served here; only the
 * member the app's merged library code calls. There is no remote config, so nothing is synced.
 */
public final class RemoteConfigManager {
    private RemoteConfigManager() {
    }

    /** The config-fetched callback: takes the manager and the fetch result and does nothing. */
    public static void a(RemoteConfigManager manager, Boolean fetched) {
    }
}
