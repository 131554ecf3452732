/*
 * Dispatches clicks for several screens from one listener class, where the action code decides
 * both the type the target is cast to and what the click does. Action 0 opens a fixed address, and
 * action 1 calls the activity launcher for the dashboard. Action 2 closes the created-link dialog
 * and goes to NorbeVikActivity or the dashboard, depending on whether a link id exists. Actions 3
 * and 4 open a phone OTP dialog that carries the stored link. Any other value opens the support
 * page when connected. If the target is not of the type the action expects, the cast throws
 * ClassCastException.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.config.AppConfig;
import app.dialog.DeviceUtils;
import app.lordetro.CreatedSuccessfulLinkFragment;
import app.lordetro.LoginFragment;
import app.lordetro.PhoneOtpFragment;
import app.launcher.ActivityLauncher;
import com.belravo.MainActivity;
import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.ui.dashboard.DashboardActivity;
import com.belravo.ui.login.LoginActivity;
import com.belravo.ui.norbeVik.NorbeVikActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LinkClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select the numbered cases, and any other value selects the default case.
     */
    public final int action;
    /**
     * The target is held as Object and cast in each case, so the constructor accepts any target
     * without checking its type.
     */
    public final Object target;

    public LinkClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        boolean z = true;
        switch (this.action) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.requestCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Unlike the default case, no network check is made before opening the address.
                DeviceUtils.openUrl(mainActivity, "https://links.example/facebook");
                return;
            case 1:
                DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                int i2 = DashboardActivity.requestCode;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // The launcher is given the dashboard activity and false.
                ActivityLauncher.launch(dashboardActivity, false);
                return;
            case 2:
                CreatedSuccessfulLinkFragment createdSuccessfulLinkFragment = (CreatedSuccessfulLinkFragment) this.target;
                int i3 = CreatedSuccessfulLinkFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(createdSuccessfulLinkFragment, "this$0");
                // The fragment is dismissed before linkId and the activity are read.
                // requireActivity below throws IllegalStateException if the fragment is no longer
                // attached by then.
                createdSuccessfulLinkFragment.dismiss();
                String str = createdSuccessfulLinkFragment.linkId;
                // z ends false only for a non-empty linkId, so both null and the empty string take
                // the dashboard path.
                if (str != null && str.length() != 0) {
                    z = false;
                }
                if (!z) {
                    Activity activity = createdSuccessfulLinkFragment.requireActivity();
                    String str2 = createdSuccessfulLinkFragment.linkId;
                    Intent intent = new Intent(activity, NorbeVikActivity.class);
                    Bundle bundle = new Bundle();
                    // The link id travels under URL_ID, and RATING is set to true.
                    bundle.putString("URL_ID", str2);
                    bundle.putBoolean("RATING", true);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    return;
                }
                Activity activity2 = createdSuccessfulLinkFragment.requireActivity();
                Intent intent2 = new Intent(activity2, DashboardActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("FIRST_NAME", "");
                bundle2.putString("SMART_LINK", "");
                bundle2.putString("OUTSIDE_INTENT_URL", "");
                bundle2.putBoolean("DELETED_LINK", false);
                intent2.putExtras(bundle2);
                // apply returns before the preference reaches disk. The current activity is
                // finished after the dashboard starts, so it does not stay on the back stack.
                AppConfig.getInstance().preferences.edit().putBoolean("false", true).apply();
                activity2.startActivity(intent2);
                activity2.finish();
                return;
            case 3:
                LoginFragment loginFragment = (LoginFragment) this.target;
                int i4 = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.dismiss();
                // A new PhoneOtpFragment is made on every click and stored on loginFragment,
                // replacing any earlier one.
                loginFragment.otpFragment = new PhoneOtpFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("LINK", loginFragment.link);
                androidx.fragment.app.Fragment fragment = loginFragment.otpFragment;
                if (fragment != null) {
                    fragment.setArguments(bundle3);
                }
                androidx.fragment.app.DialogFragment dialog = loginFragment.otpFragment;
                if (dialog != null) {
                    // Action 3 shows the dialog on the fragment's parent manager, while action 4
                    // uses the activity's support manager with the same tag.
                    dialog.show(loginFragment.getParentFragmentManager(), "Login Modes");
                    return;
                }
                return;
            case 4:
                LoginActivity loginActivity = (LoginActivity) this.target;
                int i5 = LoginActivity.requestCode;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // This is the same OTP flow as action 3, except that the activity is not dismissed
                // and the link comes from the activity's own field.
                loginActivity.phoneOtpFragment = new PhoneOtpFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("LINK", loginActivity.link);
                androidx.fragment.app.Fragment fragment2 = loginActivity.phoneOtpFragment;
                if (fragment2 != null) {
                    fragment2.setArguments(bundle4);
                }
                androidx.fragment.app.DialogFragment dialog2 = loginActivity.phoneOtpFragment;
                if (dialog2 != null) {
                    dialog2.show(loginActivity.getSupportFragmentManager(), "Login Modes");
                    return;
                }
                return;
            // Default: target must be a NorbeVikActivity. The support click is tracked only
            // after the page opens.
            default:
                NorbeVikActivity norbeVikActivity = (NorbeVikActivity) this.target;
                int i6 = NorbeVikActivity.requestCode;
                Intrinsics.checkNotNullParameter(norbeVikActivity, "this$0");
                if (norbeVikActivity.checkInternet(false)) {
                    DeviceUtils.openUrl(norbeVikActivity, norbeVikActivity.getString(R.string.interakt_url));
                    norbeVikActivity.analytics.track("Interakt Support Clicked", norbeVikActivity.eventParams);
                    return;
                }
                // The toast text is read from the activity's resources rather than through
                // getResources, as the other listeners do.
                String string = norbeVikActivity.getString(R.string.internet);
                // z is still true here. It clears, and the toast shows, only for a non-null string
                // that is not blank.
                if (string != null && !StringsKt.isBlank(string)) {
                    z = false;
                }
                if (!z) {
                    Toast.makeText(OpenInAppApplication.appContext, string, 0).show();
                    return;
                }
                return;
        }
    }
}
