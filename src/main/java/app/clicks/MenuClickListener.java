/*
 * Another action-coded click listener, which casts its stored target to the type each case
 * expects. Action 0 opens a fixed profile page. Action 1 opens FAQ from the dashboard when
 * connected and tracks the click. Action 2 dismisses the OTP dialog and stops its countdown.
 * Action 3 builds and shows the publish-link dialog for a later login. Every other value closes
 * the video guide screen. A target of the wrong type makes the cast throw ClassCastException.
 */
package app.clicks;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import app.dialog.DeviceUtils;
import com.belravo.MainActivity;
import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.ui.dashboard.DashboardActivity;
import com.belravo.ui.faq.FaqActivity;
import com.belravo.ui.login.LoginActivity;
import com.belravo.ui.videoTour.VideoGuideDialogActivity;

import app.lordetro.CreatedSuccessfulLinkFragment;
import app.lordetro.PhoneOtpFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick the numbered cases, and any other value closes VideoGuideDialogActivity.
     */
    public final int action;
    public final Object target;

    public MenuClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.requestCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The page is opened with no network check, unlike case 1.
                DeviceUtils.openUrl(mainActivity, "https://www.instagram.com/sampleprofile/");
                return;
            case 1:
                DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                int i2 = DashboardActivity.requestCode;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                if (dashboardActivity.isNetworkConnected()) {
                    dashboardActivity.startActivity(new Intent(dashboardActivity, FaqActivity.class));
                    // The click is tracked only after startActivity returns, and never on the
                    // offline path.
                    dashboardActivity.analytics.track("Faq Button Clicked", dashboardActivity.eventParams);
                    return;
                } else {
                    // Offline, only the toast is shown, and only if the internet string is
                    // non-null and not blank.
                    String string = dashboardActivity.getResources().getString(R.string.internet);
                    if (string != null && !StringsKt.isBlank(string)) {
                        Toast.makeText(OpenInAppApplication.appContext, string, 0).show();
                    }
                    return;
                }
            case 2:
                PhoneOtpFragment phoneOtpFragment = (PhoneOtpFragment) this.target;
                int i3 = PhoneOtpFragment.zero;
                Intrinsics.checkNotNullParameter(phoneOtpFragment, "this$0");
                // The dialog is dismissed before the timer is cancelled. A null timer is skipped,
                // so the dismiss still happens when no countdown was started.
                phoneOtpFragment.dismiss();
                CountDownTimer countDownTimer = phoneOtpFragment.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    return;
                }
                return;
            case 3:
                LoginActivity loginActivity = (LoginActivity) this.target;
                int i4 = LoginActivity.requestCode;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // A new dialog is built on each click with the activity passed in, replacing any
                // earlier one held in publishLinkDialog.
                loginActivity.publishLinkDialog = new CreatedSuccessfulLinkFragment(loginActivity);
                Bundle bundle = new Bundle();
                bundle.putString("URL", loginActivity.url);
                // LOGIN_LATER carries the literal "later" alongside the activity's URL.
                bundle.putString("LOGIN_LATER", "later");
                androidx.fragment.app.Fragment fragment = loginActivity.publishLinkDialog;
                if (fragment != null) {
                    fragment.setArguments(bundle);
                }
                androidx.fragment.app.DialogFragment dialog = loginActivity.publishLinkDialog;
                if (dialog != null) {
                    dialog.show(loginActivity.getSupportFragmentManager(), "Publish Link");
                    return;
                }
                return;
            default:
                VideoGuideDialogActivity videoGuideDialogActivity = (VideoGuideDialogActivity) this.target;
                int i5 = VideoGuideDialogActivity.requestCode;
                Intrinsics.checkNotNullParameter(videoGuideDialogActivity, "this$0");
                // Finishing the activity closes the guide screen without returning any result.
                videoGuideDialogActivity.finish();
                return;
        }
    }
}
