/*
 * Static helper that sets a dialog window's background.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window helpers for the app's dialogs.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Fills the window background with the given colour (0 is transparent). */
    public static void setBackgroundColor(int color, Window window) {
        // Creates a new ColorDrawable on every call; the int colour is passed through unchanged.
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
