/*
 * Confirm handler for a date-range dialog. It reads the from and to date labels and, when both
 * hold text, passes them to the SelectedDateInterface callback as a (from, to) Pair and closes the
 * dialog. Otherwise the dialog stays open and a validation toast is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;

import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import overallstatus.click.SelectedDateInterface;

public final class DateRangeConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public final SelectedDateInterface selectedDateInterface;

    public DateRangeConfirmListener(Dialog dialog, Context context, SelectedDateInterface selectedDateInterface) {
        this.dialog = dialog;
        this.context = context;
        this.selectedDateInterface = selectedDateInterface;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Context context = this.context;
        SelectedDateInterface selectedDateInterface = this.selectedDateInterface;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(selectedDateInterface, "$selectedDateInterface");

        // An empty label means no day has been picked yet; the calendar listeners fill these
        // labels with day-month-year text.
        CharSequence text = ((TextView) dialog.findViewById(R.id.tv_from_date_value)).getText();
        if (text != null && text.length() != 0) {
            CharSequence text2 = ((TextView) dialog.findViewById(R.id.tv_to_date_value)).getText();
            if (text2 != null && text2.length() != 0) {
                // The labels are read again here, so the Pair carries their current text; the
                // dialog is dismissed only after the callback returns.
                selectedDateInterface.onDateSelected(new Pair<>(
                        ((TextView) dialog.findViewById(R.id.tv_from_date_value)).getText().toString(),
                        ((TextView) dialog.findViewById(R.id.tv_to_date_value)).getText().toString()
                ));
                dialog.dismiss();
                return;
            }
        }

        // Reached when either label is null or empty. The toast uses the application context and
        // duration 0, which is Toast.LENGTH_SHORT, and is skipped if the resource string is blank.
        String date_validation = context.getResources().getString(R.string.date_validation);
        if (date_validation != null && !StringsKt.isBlank(date_validation)) {
            Toast.makeText(OpenInAppApplication.appContext, date_validation, 0).show();
        }

    }
}
