package report;

import java.util.List;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed; only the members the
 * app's code calls.
 */
public final class ReportList<E> {
    public final List<E> items;

    public ReportList(List<E> items) {
        this.items = items;
    }
}
