package crash;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a library-internal type of the crash-reporting library that R8 renamed; only the members the
 * app's code calls.
 */
public final class CrashReporter {
    public final AtomicReference<CrashData> dataRef = new AtomicReference<>();
}
