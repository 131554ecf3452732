/*
 * Handles clicks on the overall status screen, branching on the mode fixed at construction. When
 * checkInternet passes, mode 0 shows the loader and sends an analytics refresh request for the
 * current user. It then observes a fresh LiveData handed to the request callback; without a
 * connection it shows a toast instead. Any other mode clears the chart lists, highlights the first
 * filter label and its indicator, dims and hides the other two, and passes that label's text to
 * applyFilter.
 */
package overallstatus.click;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.ActivityObserver;
import app.config.AppConfig;
import app.databinding.OverallStatusBinding;
import app.network.ApiClient;
import app.repository.RefreshCallback;
import app.viewmodel.NorbeVikViewModel;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.models.RefreshUserAnalyticsRequestModel;
import com.belravo.ui.overAllStats.OverallStatusActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RefreshOrResetFiltersClickListener implements View.OnClickListener {

    public final int mode;

    public final OverallStatusActivity activity;

    public RefreshOrResetFiltersClickListener(OverallStatusActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 refreshes the analytics, any other mode selects the first chart filter
        switch(mode) {
            case 0: {
                OverallStatusActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.checkInternet(false)) {
                    OverallStatusBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = binding.rlLoader;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.rlLoader");
                    // The loader is made visible here, and nothing in this method hides it again.
                    view2.setVisibility(0);
                    // The request carries only the user ID, read from the AppConfig singleton at
                    // click time.
                    RefreshUserAnalyticsRequestModel refreshUserAnalyticsRequestModel = new RefreshUserAnalyticsRequestModel(AppConfig.getInstance().getUserId());
                    NorbeVikViewModel viewModel = activity.getViewModel();
                    // These two calls only throw NullPointerException if the view model or its
                    // repository is null; neither value is used afterwards in this method.
                    Objects.requireNonNull(viewModel);
                    Objects.requireNonNull(viewModel.repository);
                    // A new LiveData is made on each click, so each refresh has its own observer
                    // and a result from one request never reaches another request's observer.
                    MutableLiveData liveData = new MutableLiveData<>();
                    // enqueue returns at once and runs the request in the background;
                    // RefreshCallback keeps the LiveData it was given.
                    ApiClient.getApiService().refreshUserAnalytics(refreshUserAnalyticsRequestModel).enqueue(new RefreshCallback(liveData));
                    // With the activity as lifecycle owner, the observer gets values only while
                    // the activity is started and is removed when it is destroyed; a value set
                    // before this line still arrives, since LiveData hands its latest value to a
                    // newly active observer.
                    liveData.observe(activity, new ActivityObserver(activity, 8));
                } else {
                    String string = activity.getString(R.string.internet);
                    // A null or blank message skips the toast; the application context is used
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
                // Emptied before applyFilter, so nothing from the previous selection remains.
                activity.chartEntries.clear();
                activity.chartLabels.clear();
                OverallStatusBinding binding = activity.binding;
                if (binding == null) {
                    // Throws if binding was never assigned; the check is repeated before each
                    // binding read.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the first label turns primary; the other two go to grey hint.
                binding.llLineChart.tvFilter2.setTextColor(ContextCompat.getColor(activity, R.color.primary));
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
                binding3.llLineChart.tvFilter4.setTextColor(ContextCompat.getColor(activity, R.color.grey_hint));
                OverallStatusBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = binding4.llLineChart.viewFilter2;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.llLineChart.viewFilter2");
                // Only the first indicator is VISIBLE; 4 makes the others INVISIBLE while keeping
                // their space.
                view3.setVisibility(0);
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
                view5.setVisibility(4);
                OverallStatusBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label text is the value passed to applyFilter.
                activity.applyFilter(binding7.llLineChart.tvFilter2.getText().toString());
                return;
            }
        }

    }
}
