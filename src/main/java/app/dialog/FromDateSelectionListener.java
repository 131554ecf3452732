/*
 * Calendar listener that writes each picked day into the from date label, doing the same as
 * FromDateChangeListener.
 */
package app.dialog;

import android.app.Dialog;
import android.widget.CalendarView;
import android.widget.TextView;

import com.belravo.R;

import kotlin.jvm.internal.Intrinsics;

public final class FromDateSelectionListener implements android.widget.CalendarView.OnDateChangeListener {
    public final Dialog dialog;

    public FromDateSelectionListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSelectedDayChange(android.widget.CalendarView calendarView, int year, int m, int d) {
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(calendarView, "<anonymous parameter 0>");

        // Month index is zero-based in CalendarView, hence m + 1; for d = 9 and m = 11 the day and
        // month part reads 9-12.
        String event = d + "-" + (m + 1) + "-" + year;
        ((TextView) dialog.findViewById(R.id.tv_from_date_value)).setText(event);

    }
}
