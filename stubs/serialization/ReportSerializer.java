package serialization;

import parsing.ReportJsonParser;
import report.CrashReport;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed; only the members the
 * app's code calls.
 */
public final class ReportSerializer {
    public static final ReportSerializer DEFAULT = new ReportSerializer();

    /** The report as JSON, written by the report encoder. */
    public String toJson(CrashReport report) {
        return ReportJsonParser.ENCODER.encode(report);
    }
}
