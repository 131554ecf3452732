/*
 * Handles each status result of a refresh on one of two screens: it picks the screen by kind,
 * hides that screen's loader, then shows a message, opens the logout dialog or reloads.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.dialog.LoginConstants;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.models.StatusMessageModel;
import com.belravo.ui.norbeVik.NorbeVikActivity;
import com.belravo.ui.overAllStats.OverallStatusActivity;

import kotlin.text.StringsKt;

/**
 * Observes the answer of a refresh-analytics request. Kind 7: target is the link-analytics
 * screen (NorbeVikActivity); any other kind: the overall-stats screen (OverallStatusActivity).
 * Status 0 shows the message, 1 loads the refreshed analytics, 2 shows the logout dialog, 3 loads
 * them too, which renews the expired token first.
 */
public final class ActivityObserver implements Observer<StatusMessageModel> {
    /**
     * Must be the activity class that kind selects, or the cast in onChanged throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ActivityObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(StatusMessageModel model) {
        Activity activity;
        View loader;
        Runnable reload;
        // Both branches fill the same three locals, so the steps below do not depend on which
        // screen is served.
        if (kind == 7) {
            NorbeVikActivity screen = (NorbeVikActivity) target;
            activity = screen;
            loader = screen.binding.rlLoader;
            reload = screen::refreshData;
        } else {
            OverallStatusActivity screen = (OverallStatusActivity) target;
            activity = screen;
            loader = screen.binding.rlLoader;
            reload = screen::refreshData;
        }
        // Hidden before any check, so the loader goes away even for a null result or a logout.
        loader.setVisibility(View.GONE);
        if (model == null) {
            toast(activity.getString(R.string.something_went_wrong));
            return;
        }
        Integer status = model.getStatus();
        // Returns before the toast, so the server message is not shown when the logout dialog
        // opens.
        if (status != null && status == 2) {
            LoginConstants.showLogoutDialog(activity);
            return;
        }
        // Any other status, including null or 0, ends after this toast; for example status 3 with
        // a message shows the toast, then runs refreshData.
        toast(model.getMessage());
        // Status 1: the refreshed analytics are loaded. Status 3: loading them renews the expired
        // token first.
        if (status != null && (status == 1 || status == 3)) {
            reload.run();
        }
    }

    // Shows a non-blank message as a short toast.
    private static void toast(String message) {
        // Null, empty and whitespace-only messages show nothing.
        if (message != null && !StringsKt.isBlank(message)) {
            Toast.makeText(OpenInAppApplication.appContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
