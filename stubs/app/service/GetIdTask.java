package app.service;

/**
 * Stand-in for a library-internal type of the measurement library that R8 renamed; only the
 * members the app's code calls.
 * A call queued on the service's executor.
 */
public class GetIdTask implements Runnable {
    public final AppService service;
    public final ResultHolder holder;
    public final int kind;

    public GetIdTask(AppService service, ResultHolder holder, int kind) {
        this.service = service;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.put(service.nextEventId());
    }
}
