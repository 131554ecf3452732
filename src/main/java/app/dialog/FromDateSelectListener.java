/*
 * Click handler that puts a date-range dialog into from date editing. It outlines the from box in
 * blue and the to box in grey, and binds the calendar to FromDateChangeListener so later picks
 * fill the from label.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import com.belravo.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FromDateSelectListener implements View.OnClickListener {
    public final Ref.BooleanRef currDate;
    public final Dialog dialog;
    public final Context context;

    public FromDateSelectListener(Ref.BooleanRef currDate, Dialog dialog, Context context) {
        this.currDate = currDate;
        this.dialog = dialog;
        this.context  =context;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef currDate = this.currDate;
        Dialog dialog = this.dialog;
        Context context = this.context;

        Intrinsics.checkNotNullParameter(currDate, "$currDate");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(context, "$context");

        // This BooleanRef is shared with the dialog's other listeners and is set to false here,
        // just as in the to date handler; CalendarView holds a single date listener, so the
        // binding below replaces the to date one.
        currDate.element = false;
        LinearLayout fromDateLayout = (LinearLayout) dialog.findViewById(R.id.ll_from_date);
        fromDateLayout.setBackground(context.getDrawable(R.drawable.empty_blue_round_3_corner));
        LinearLayout toDateLayout = (LinearLayout) dialog.findViewById(R.id.ll_to_date);
        toDateLayout.setBackground(context.getDrawable(R.drawable.empty_grey_round_3_corner));
        ((CalendarView) dialog.findViewById(R.id.calendarView)).setOnDateChangeListener(new FromDateChangeListener(dialog));

    }
}
