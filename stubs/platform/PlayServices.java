package platform;

import android.os.Build;

/**
 * Stand-in for a library-internal type of the Play-services base library that R8 renamed; only
 * the members the app's code calls.
 */
public final class PlayServices {
    private PlayServices() {
    }

    /** True on Android 8.0 (API 26) and later. */
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
