package records;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class CursorRecord {
    public final long start;
    public final long end;

    public CursorRecord(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
