package app.assetpack;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed;
 * only the members the app's code calls.
 */
public class MaxLengthTrimmer {
    public final int maxLength;

    public MaxLengthTrimmer(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * A trace longer than maxLength keeps its first and last frames (half of maxLength each, the
     * odd one at the start) and loses the middle; shorter traces are returned as they are.
     */
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxLength) {
            return stackTrace;
        }
        int backLength = maxLength / 2;
        int frontLength = maxLength - backLength;
        StackTraceElement[] trimmed = new StackTraceElement[maxLength];
        System.arraycopy(stackTrace, 0, trimmed, 0, frontLength);
        System.arraycopy(stackTrace, stackTrace.length - backLength, trimmed, frontLength, backLength);
        return trimmed;
    }
}
