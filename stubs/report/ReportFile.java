package report;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed; only the members the
 * app's code calls.
 */
public final class ReportFile {
    public final String filename;
    public final byte[] contents;

    public ReportFile(String filename, byte[] contents, Object unused) {
        this.filename = filename;
        this.contents = contents;
    }
}
