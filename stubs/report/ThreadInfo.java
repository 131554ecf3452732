package report;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed; only the members the
 * app's code calls.
 */
public final class ThreadInfo {
    public final String name;
    public final Integer importance;
    public final ReportList frames;

    public ThreadInfo(String name, Integer importance, ReportList frames, Object unused) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
