package app.assetpack;

import android.util.Log;

/**
 * Stand-in for a library-internal type of the asset-delivery library that R8 renamed;
 * only the members the app's code calls.
 */
public class AssetPackLogger {
    /** The shared logger. */
    public static final AssetPackLogger logger = new AssetPackLogger();

    /** Writes the message to the system log. */
    public void log(String message) {
        Log.i("AssetPackLogger", message);
    }
}
