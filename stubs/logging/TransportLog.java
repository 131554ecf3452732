package logging;

import android.util.Log;

/**
 * Stand-in for a library-internal type of the event-transport library that R8 renamed; only the members the
 * app's code calls.
 */
public final class TransportLog {
    private TransportLog() {
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void verbose(String tag, String format, Object arg) {
        Log.v(tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
