package app.service;

import android.os.Bundle;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed; only the
 * members the app's code calls.
 * A call queued on the service's executor: kind 0 stores the bundle, kind 1 reads into a holder.
 */
public class StoreTask implements Runnable {
    public final AppService service;
    public final Object value;
    public final int kind;

    public StoreTask(AppService service, Object value, int kind) {
        this.service = service;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            service.store((Bundle) value);
        } else {
            ((ResultHolder) value).put(service.id("app"));
        }
    }
}
