package report;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed (one stack frame of a
 * thread); only the members the app's code calls.
 */
public final class Frame {
    public final Long pc;
    public final String symbol;
    public final String file;
    public final Long offset;
    public final Integer importance;

    public Frame(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
