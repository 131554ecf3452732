package app.service;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed; only the
 * members the app's code calls.
 * A call queued on the service's executor.
 */
public class GetSessionTask implements Runnable {
    public final AppService service;
    public final ResultHolder holder;

    public GetSessionTask(AppService service, ResultHolder holder) {
        this.service = service;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.put(service.id("session"));
    }
}
