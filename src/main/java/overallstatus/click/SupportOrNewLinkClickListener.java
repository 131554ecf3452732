/*
 * Handles clicks on the overall status screen, branching on the mode fixed at construction. When
 * checkInternet passes, mode 0 opens a support URL taken from a string resource and logs an
 * analytics event; otherwise it shows a toast. Any other mode shows a GenerateNewLinkFragment over
 * the activity.
 */
package overallstatus.click;

import android.view.View;
import android.widget.Toast;

import app.dialog.DeviceUtils;
import app.lordetro.GenerateNewLinkFragment;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.ui.overAllStats.OverallStatusActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SupportOrNewLinkClickListener implements View.OnClickListener {

    public final int mode;

    public final OverallStatusActivity activity;

    public SupportOrNewLinkClickListener(OverallStatusActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 opens the support page, any other mode opens the new link sheet
        switch(mode) {
            case 0: {
                OverallStatusActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.checkInternet(false)) {
                    DeviceUtils.openUrl(activity, activity.getString(R.string.interakt_url));
                    // Tracked after openUrl returns, so the event is not logged if opening throws.
                    activity.analytics.track("Interakt Support Clicked", activity.eventParams);
                } else {
                    String string = activity.getString(R.string.internet);
                    // A null or blank message skips the toast.
                    if ((string == null || StringsKt.isBlank(string) ? true : false) == false) {
                        Toast.makeText(OpenInAppApplication.appContext, string, 0).show();
                    }
                }
                return;
            }

            default: {
                OverallStatusActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each click creates and shows a new instance; the "New Link" tag lets the
                // fragment manager look it up by tag.
                new GenerateNewLinkFragment(activity).show(activity.getSupportFragmentManager(), "New Link");
                return;
            }
        }

    }
}
