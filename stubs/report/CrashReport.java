package report;

import java.util.List;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed; only the members the
 * app's code calls: the threads and files that the report JSON holds.
 */
public class CrashReport {
    public final List<ThreadInfo> threads;
    public final List<ReportFile> files;

    public CrashReport(List<ThreadInfo> threads, List<ReportFile> files) {
        this.threads = threads;
        this.files = files;
    }
}
