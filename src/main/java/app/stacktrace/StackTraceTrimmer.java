/*
 * Leaves traces of up to 1024 frames untouched; longer ones go through the strategies and then a
 * length cap.
 */
package app.stacktrace;

import app.assetpack.MaxLengthTrimmer;

/**
 * Applies each strategy in turn until the trace fits, then falls back to a plain length trim.
 */
public class StackTraceTrimmer implements TrimmingStrategy {

    public final TrimmingStrategy[] trimmers;

    public final MaxLengthTrimmer fallback;

    public StackTraceTrimmer(int fallbackTargetLength, TrimmingStrategy... trimmers) {
        this.trimmers = trimmers;
        this.fallback = new MaxLengthTrimmer(fallbackTargetLength);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {

        if (stackTrace.length <= 1024) {
            return stackTrace;
        }

        StackTraceElement[] trimmedStack = stackTrace;
        for (TrimmingStrategy trimmer : trimmers) {
            if (trimmedStack.length <= 1024) {
                break;
            }
            // Each strategy gets the original trace, not the previous result, so only the last
            // strategy run counts; for 2000 frames, a first result of 1500 is discarded and a
            // second of 900 ends the loop.
            trimmedStack = trimmer.trim(stackTrace);
        }
        if (trimmedStack.length > 1024) {
            trimmedStack = fallback.trim(trimmedStack);
        }
        return trimmedStack;
    }
}
