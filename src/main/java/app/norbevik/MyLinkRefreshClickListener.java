/*
 * Handles clicks on NorbeVikActivity, with the action code given at construction picking the
 * behaviour. Action 0 refreshes the link's analytics: offline, it only shows the internet message
 * as a toast; online, it shows the loader, queues a refreshLinkAnalytics call for the current user
 * and screen.linkId with a RefreshCallback, and observes the LiveData passed to that callback. Any
 * other action acts like pressing back.
 */
package app.norbevik;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.models.RefreshNorbeVikRequestModel;
import com.belravo.ui.norbeVik.NorbeVikActivity;

import java.util.Objects;

import app.network.ApiClient;

import app.callbacks.ActivityObserver;

import databinding.AnalyticsBinding;

import app.repository.RefreshCallback;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.viewmodel.NorbeVikViewModel;

public final class MyLinkRefreshClickListener implements View.OnClickListener {
    public final int action;
    public final NorbeVikActivity activity;

    public MyLinkRefreshClickListener(NorbeVikActivity norbeVikActivity, int action) {
        this.action = action;
        this.activity = norbeVikActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NorbeVikActivity screen = this.activity;
                int classInit = NorbeVikActivity.classInit;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                boolean online = screen.checkInternet(false);

                boolean hasMessage = true;
                if (!online) {
                    String string = screen.getString(R.string.internet);
                    // A null or blank message skips the toast; either way an offline click ends
                    // here without sending a request.
                    if (string == null || StringsKt.isBlank(string)) {
                        hasMessage = false;
                    }
                    if (hasMessage) {
                        // Duration 0 is Toast.LENGTH_SHORT, shown through the application context
                        // rather than the screen.
                        Toast.makeText(OpenInAppApplication.appContext, string, 0).show();
                        return;
                    }
                    return;
                }
                AnalyticsBinding analyticsBinding = screen.binding;
                if (analyticsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View loaderView = analyticsBinding.rlLoader;
                Intrinsics.checkNotNullExpressionValue(loaderView, "binding.rlLoader");
                // The loader is shown (0 is View.VISIBLE) before the request is queued; nothing in
                // this method hides it again.
                loaderView.setVisibility(0);
                RefreshNorbeVikRequestModel refreshNorbeVikRequestModel = new RefreshNorbeVikRequestModel(AppConfig.getInstance().getUserId(), screen.linkId);
                NorbeVikViewModel viewModel = screen.getViewModel();
                // These checks throw NullPointerException if the view model or its repository is
                // missing, though the request itself goes straight to ApiClient.
                Objects.requireNonNull(viewModel);
                Objects.requireNonNull(viewModel.repository);
                MutableLiveData liveData = new MutableLiveData();
                ApiClient.getApiService().refreshLinkAnalytics(refreshNorbeVikRequestModel).enqueue(new RefreshCallback(liveData));
                // A new LiveData is made per click and observed with the activity as lifecycle
                // owner, so results are delivered only while it is active and the observer is
                // removed when it is destroyed.
                liveData.observe(screen, new ActivityObserver(screen, 7));
                return;
            default:
                NorbeVikActivity closingScreen = this.activity;
                int classInitBack = NorbeVikActivity.classInit;
                Intrinsics.checkNotNullParameter(closingScreen, "this$0");
                closingScreen.onBackPressed();
                return;
        }
    }
}
