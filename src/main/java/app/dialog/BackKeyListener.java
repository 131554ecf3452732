/*
 * Dialog key listener, shared through a single instance, that checks for the back key but always
 * returns false, so the dialog's own key handling still runs.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (i == 4) {
            event.getAction();
        }
        // The key event is never consumed here.
        return false;
    }
}
