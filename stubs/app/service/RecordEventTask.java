package app.service;

import android.os.Bundle;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed; only the
 * members the app's code calls.
 * A call queued on the service's executor.
 */
public class RecordEventTask implements Runnable {
    public final AppService service;
    public final String origin;
    public final String name;
    public final Bundle params;

    public RecordEventTask(AppService service, String origin, String name, Bundle params) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        service.logEvent(origin, name, params);
    }
}
