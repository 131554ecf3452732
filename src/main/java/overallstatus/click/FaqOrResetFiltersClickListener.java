/*
 * Handles clicks on the overall status screen, branching on the mode fixed at construction. When
 * the activity reports a network connection, mode 0 logs an analytics event and opens the FAQ
 * screen; otherwise it shows a toast. Any other mode clears the activity's chart lists, highlights
 * the third filter label and its indicator view while dimming and hiding the other two, then
 * passes that label's text to applyFilter.
 */
package overallstatus.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.databinding.OverallStatusBinding;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.ui.faq.FaqActivity;
import com.belravo.ui.overAllStats.OverallStatusActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FaqOrResetFiltersClickListener implements View.OnClickListener {

    /**
     * 0 picks the FAQ branch; every other value picks the filter branch.
     */
    public final int mode;

    public final OverallStatusActivity activity;

    public FaqOrResetFiltersClickListener(OverallStatusActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 opens the FAQ screen, any other mode selects the third chart filter
        switch(mode) {
            case 0: {
                OverallStatusActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Connectivity here comes from isNetworkConnected rather than the checkInternet
                // call the other listeners in this package use.
                if (activity.isNetworkConnected()) {
                    // The event is tracked with the activity's shared event parameters before
                    // startActivity, so it is logged even if the launch throws.
                    activity.analytics.track("Faq Button Clicked", activity.eventParams);
                    activity.startActivity(new Intent(activity, FaqActivity.class));
                } else {
                    String string = activity.getResources().getString(R.string.internet);
                    // A null or blank message skips the toast, which uses the application context
                    // rather than this activity.
                    if ((string == null || StringsKt.isBlank(string) ? true : false) == false) {
                        Toast.makeText(OpenInAppApplication.appContext, string, 0).show();
                    }
                }
                return;
            }

            default: {
                OverallStatusActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Emptied before applyFilter, so nothing from the previous selection remains in
                // either list.
                activity.chartEntries.clear();
                activity.chartLabels.clear();
                OverallStatusBinding binding = activity.binding;
                if (binding == null) {
                    // Throws if binding was never assigned; the check is repeated before each
                    // binding read.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.llLineChart.tvFilter2.setTextColor(ContextCompat.getColor(activity, R.color.grey_hint));
                OverallStatusBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.llLineChart.tvFilter3.setTextColor(ContextCompat.getColor(activity, R.color.grey_hint));
                OverallStatusBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the third label is set to primary; the first two go to grey hint.
                binding3.llLineChart.tvFilter4.setTextColor(ContextCompat.getColor(activity, R.color.primary));
                OverallStatusBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = binding4.llLineChart.viewFilter2;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.llLineChart.viewFilter2");
                view3.setVisibility(4);
                OverallStatusBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = binding5.llLineChart.viewFilter3;
                Intrinsics.checkNotNullExpressionValue(view4, "binding.llLineChart.viewFilter3");
                view4.setVisibility(4);
                OverallStatusBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view5 = binding6.llLineChart.viewFilter4;
                Intrinsics.checkNotNullExpressionValue(view5, "binding.llLineChart.viewFilter4");
                // 0 is VISIBLE and 4 is INVISIBLE, so only the third indicator shows, while the
                // others keep their layout space.
                view5.setVisibility(0);
                OverallStatusBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label text itself is the filter value applyFilter receives.
                activity.applyFilter(binding7.llLineChart.tvFilter4.getText().toString());
                return;
            }
        }

    }
}
