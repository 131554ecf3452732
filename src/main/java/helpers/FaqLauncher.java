/*
 * Gives listeners one static call that reloads the FAQ list of the given screen; no instances
 * exist.
 */
package helpers;

import com.belravo.ui.faq.FaqActivity;

/**
 * FAQ screen actions reached from its listeners.
 */
public final class FaqLauncher {
    private FaqLauncher() {
    }

    /** Reloads the FAQ list; the flag is not used. */
    public static void launch(FaqActivity activity, boolean flag) {
        activity.loadFaq();
    }
}
