package app.service;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed; only the
 * members the app's code calls.
 * A call queued on the service's executor.
 */
public class ClearTask implements Runnable {
    public final AppService service;
    public final String name;

    public ClearTask(AppService service, String name) {
        this.service = service;
        this.name = name;
    }

    @Override
    public void run() {
        service.clear(name);
    }
}
