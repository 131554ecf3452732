/*
 * Handles clicks on the overall status screen in one of two ways, chosen by the mode fixed at
 * construction. Mode 0 first checks connectivity. It then builds and shows a date range dialog
 * whose calendar, from and to rows, and OK and cancel buttons are wired to separate listener
 * objects that share the dialog, the activity and one mutable flag. Any other mode empties the
 * activity's chart entry and label lists, highlights the second of three filter labels and its
 * indicator view, and passes that label's text to the activity's applyFilter. Without a
 * connection, mode 0 only shows a toast.
 */
package overallstatus.click;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.clicks.ActionClickListener;

import app.databinding.OverallStatusBinding;

import app.dialog.BackKeyListener;
import app.dialog.DateRangeConfirmListener;
import app.dialog.DialogClickListener;
import app.dialog.FromDateSelectListener;
import app.dialog.FromDateSelectionListener;

import kotlin.jvm.internal.Ref;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.ui.overAllStats.OverallStatusActivity;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DateRangeOrResetFiltersClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 opens the dialog and any other value selects the filter; it
     * is final, so one instance always takes the same branch.
     */
    public final int mode;

    public final OverallStatusActivity activity;

    public DateRangeOrResetFiltersClickListener(OverallStatusActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 shows the date range dialog, any other mode selects the second chart filter
        switch(mode) {
            case 0: {
                OverallStatusActivity activity = this.activity;
                // Throws at once if the listener was built with a null activity, before any view
                // work starts.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.checkInternet(false)) {
                    SelectedDateInterface selectedDateInterface = new SelectedDateInterface(activity);
                    Dialog dialog = new Dialog(activity);
                    // Feature 1 is the no-title window feature; it has to be requested before
                    // setContentView below, or Android throws.
                    dialog.requestWindowFeature(1);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A color of 0 is fully transparent, so only the layout's own background
                        // shows around the content.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    dialog.setContentView(R.layout.layout_popup_to_from_date_selection);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnKeyListener(BackKeyListener.INSTANCE);
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // -1 and -2 are match-parent width and wrap-content height; the window may
                        // be null, so both window calls are guarded.
                        window2.setLayout(-1, -2);
                    }
                    ((CalendarView) dialog.findViewById(R.id.calendarView)).setFirstDayOfWeek(2);
                    ((CalendarView) dialog.findViewById(R.id.calendarView)).setShowWeekNumber(false);
                    ((CalendarView) dialog.findViewById(R.id.calendarView)).setWeekNumberColor(activity.getResources().getColor(R.color.red));
                    ((CalendarView) dialog.findViewById(R.id.calendarView)).setUnfocusedMonthDateColor(activity.getResources().getColor(R.color.orange));
                    ((CalendarView) dialog.findViewById(R.id.calendarView)).setFocusedMonthDateColor(activity.getResources().getColor(R.color.white));
                    // Flag shared by the from-date and to-date row listeners; it is created true
                    // and nothing changes it before the check below, so the date-change listener
                    // is always attached when the dialog is built.
                    Ref.BooleanRef dateSelectionState = new Ref.BooleanRef();
                    dateSelectionState.element = true;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Today's date in the device's default time zone, as two-digit day, two-digit
                    // month and four-digit year joined by hyphens, is shown as the starting
                    // from-date.
                    String format = new SimpleDateFormat("dd-MM-yyyy").format(Long.valueOf(currentTimeMillis));
                    Intrinsics.checkNotNullExpressionValue(format, "sdf.format(date)");
                    ((TextView) dialog.findViewById(R.id.tv_from_date_value)).setText(format);
                    ((LinearLayout) dialog.findViewById(R.id.ll_from_date)).setOnClickListener(new FromDateSelectListener(dateSelectionState, dialog, activity));
                    ((LinearLayout) dialog.findViewById(R.id.ll_to_date)).setOnClickListener(new DialogClickListener(dateSelectionState, dialog, activity));
                    if (dateSelectionState.element) {
                        ((CalendarView) dialog.findViewById(R.id.calendarView)).setOnDateChangeListener(new FromDateSelectionListener(dialog));
                    }
                    ((TextView) dialog.findViewById(R.id.tv_cancel_btn)).setOnClickListener(new ActionClickListener(dialog, 12));
                    ((TextView) dialog.findViewById(R.id.tv_ok_btn)).setOnClickListener(new DateRangeConfirmListener(dialog, activity, selectedDateInterface));
                    dialog.show();
                } else {
                    // The toast is skipped when the message is null or blank; the application
                    // context keeps the toast independent of this activity's window.
                    String string = activity.getString(R.string.internet);
                    if ((string == null || StringsKt.isBlank(string) ? true : false) == false) {
                        Toast.makeText(OpenInAppApplication.appContext, string, 0).show();
                    }
                }
                return;
            }

            default: {
                OverallStatusActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both lists are emptied before applyFilter runs, so no entries or labels from an
                // earlier selection are left in them.
                activity.chartEntries.clear();
                activity.chartLabels.clear();
                OverallStatusBinding binding = activity.binding;
                if (binding == null) {
                    // If binding was never assigned, this Kotlin helper throws, so the throw null
                    // after it is never reached; the same check is repeated before each binding
                    // read below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Of the three labels, only the second takes the primary color; the other two go
                // to the grey hint color.
                binding.llLineChart.tvFilter2.setTextColor(ContextCompat.getColor(activity, R.color.grey_hint));
                OverallStatusBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.llLineChart.tvFilter3.setTextColor(ContextCompat.getColor(activity, R.color.primary));
                OverallStatusBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.llLineChart.tvFilter4.setTextColor(ContextCompat.getColor(activity, R.color.grey_hint));
                OverallStatusBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = binding4.llLineChart.viewFilter2;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.llLineChart.viewFilter2");
                // Visibility 4 is INVISIBLE and 0 is VISIBLE, so the hidden indicators keep their
                // space and the row does not shift when the selection moves.
                view3.setVisibility(4);
                OverallStatusBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = binding5.llLineChart.viewFilter3;
                Intrinsics.checkNotNullExpressionValue(view4, "binding.llLineChart.viewFilter3");
                view4.setVisibility(0);
                OverallStatusBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view5 = binding6.llLineChart.viewFilter4;
                Intrinsics.checkNotNullExpressionValue(view5, "binding.llLineChart.viewFilter4");
                view5.setVisibility(4);
                OverallStatusBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label's displayed text is the value applyFilter receives, so changing that
                // text changes what the filter gets.
                activity.applyFilter(binding7.llLineChart.tvFilter3.getText().toString());
                return;
            }
        }

    }
}
