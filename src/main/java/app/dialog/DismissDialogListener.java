/*
 * Click handler that logs the user out through LoginConstants, using its context as the Activity,
 * and then dismisses the dialog; the context must be an Activity, or the cast fails before the
 * dialog closes.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public DismissDialogListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Dialog dialog = this.dialog;

        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        LoginConstants.INSTANCE.logout((Activity) context);
        dialog.dismiss();
    }
}
