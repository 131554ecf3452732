/*
 * Gives one lazily created logger per process whose warnings go to the Android log under the
 * FirebasePerformance tag only while enabled is true; the constructor gets or creates
 * BufferTransformer's shared instance under that class's lock.
 */
package app.performance;

import android.util.Log;

import java.util.Locale;
import java.util.Objects;

public class PerformanceLogger {
    public static volatile PerformanceLogger instance = null;
    /**
     * Starts false, so every logging call is a no-op until something sets it to true.
     */
    public boolean enabled = false;
    public final BufferTransformer logger;

    public PerformanceLogger() {
        BufferTransformer shared;
        synchronized (BufferTransformer.class) {
            if (BufferTransformer.sharedInstance == null) {
                BufferTransformer.sharedInstance = new BufferTransformer();
            }
            shared = BufferTransformer.sharedInstance;
        }
        logger = shared;
    }

    public static PerformanceLogger getInstance() {
        // volatile lets this unlocked read see a fully built instance, and the second check inside
        // the lock keeps two racing threads from creating two.
        if (PerformanceLogger.instance == null) {
            synchronized (PerformanceLogger.class) {
                if (PerformanceLogger.instance == null) {
                    PerformanceLogger.instance = new PerformanceLogger();
                }
            }
        }

        return PerformanceLogger.instance;
    }

    // Debug messages are not written anywhere; only the logger is checked.
    public void logDebug(String message) {
        if (!this.enabled) {
            return;
        }

        Objects.requireNonNull(logger);
    }

    public void logWarning(String message) {
        if (!this.enabled) {
            return;
        }

        Objects.requireNonNull(logger);
        Log.w("FirebasePerformance", message);
    }

    public void logWarningFormat(String format, Object... args) {
        if (!this.enabled) {
            return;
        }

        BufferTransformer target = logger;
        // Locale.ENGLISH keeps number formatting independent of the device locale; formatting
        // happens only after the enabled check.
        String message = String.format(Locale.ENGLISH, format, args);
        Objects.requireNonNull(target);
        Log.w("FirebasePerformance", message);
    }
}
