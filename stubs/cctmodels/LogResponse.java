package cctmodels;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class LogResponse {
    public final long nextRequestMillis;

    public LogResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }
}
