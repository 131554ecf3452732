/*
 * Observes the answer to a token refresh and routes it to the screen that was waiting. The token
 * is saved first, and kind then selects which target receives the outcome.
 */
package helpers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.config.AppConfig;
import app.dialog.LoginConstants;
import app.lordetro.GenerateNewLinkFragment;

import com.belravo.models.RefreshTokenDataModel;
import com.belravo.ui.dashboard.DashboardActivity;

/**
 * Handles the `refreshToken` answer for a screen whose request found the token expired (status
 * 3). Status 1 stores the new token and repeats the request; anything else hides the loader and
 * shows the logout dialog. Kind 2: target is a DashboardActivity (reload the links); kind 3: a
 * GenerateNewLinkFragment (create the link again).
 */
public final class ObserverLambda implements Observer<RefreshTokenDataModel> {
    public final Object target;
    public final int kind;

    public ObserverLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(RefreshTokenDataModel model) {
        // A null answer or a missing status counts as failure, like any status other than 1.
        Integer status = model == null ? null : model.getStatus();
        boolean refreshed = status != null && status == 1;
        if (refreshed) {
            // apply updates the in-memory preferences at once and writes to disk later, so the new
            // token can be read from the preferences as soon as this returns.
            AppConfig.getInstance().preferences.edit().putString("token", model.getToken()).apply();
        }
        // Any kind other than 2 falls through to the fragment branch, so target must then be a
        // GenerateNewLinkFragment or the cast fails.
        if (kind == 2) {
            DashboardActivity activity = (DashboardActivity) target;
            // The progress bar is hidden on both outcomes in this branch.
            activity.binding.progressBar.setVisibility(View.GONE);
            if (refreshed) {
                activity.loadDashboard();
            } else {
                LoginConstants.showLogoutDialog(activity);
            }
            return;
        }
        GenerateNewLinkFragment fragment = (GenerateNewLinkFragment) target;
        if (refreshed) {
            // Repeats the link creation with the fragment's current domain and its trimmed feed
            // link text; the loader is left as it is on this path.
            fragment.createLink(fragment.domain, String.valueOf(fragment.binding.etFeedLink.getText()).trim());
        } else {
            fragment.binding.rlLoader.setVisibility(View.GONE);
            LoginConstants.showLogoutDialog(fragment.requireContext());
        }
    }
}
