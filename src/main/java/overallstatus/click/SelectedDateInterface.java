/*
 * Forwards the date range dialog's confirmed pair to the overall stats screen. The first date
 * becomes from and the second becomes to in applyDateRange, which stores both in the filter,
 * relabels the range control and reloads.
 */
package overallstatus.click;

import com.belravo.ui.overAllStats.OverallStatusActivity;

import kotlin.Pair;

/**
 * Receives the range confirmed in the date range dialog and loads the overall stats for it.
 */
public final class SelectedDateInterface {

    public final OverallStatusActivity activity;

    public SelectedDateInterface(OverallStatusActivity activity) {
        this.activity = activity;
    }

    /** The pair holds the from date, then the to date, as shown in the dialog. */
    public final void onDateSelected(Pair<String, String> range) {
        activity.applyDateRange(range.getFirst(), range.getSecond());
    }
}
