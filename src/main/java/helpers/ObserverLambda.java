package helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.config.AppConfig;
import app.dialog.BackKeyListener;
import app.dialog.DismissDialogListener;
import app.lordetro.GenerateNewLinkFragment;
import app.ui.WindowUtils;

import com.belravo.R;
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
        Integer status = model == null ? null : model.getStatus();
        boolean refreshed = status != null && status == 1;
        if (refreshed) {
            AppConfig.getInstance().preferences.edit().putString("token", model.getToken()).apply();
        }
        if (kind == 2) {
            DashboardActivity activity = (DashboardActivity) target;
            activity.binding.progressBar.setVisibility(View.GONE);
            if (refreshed) {
                activity.loadDashboard();
            } else {
                showLogoutDialog(activity);
            }
            return;
        }
        GenerateNewLinkFragment fragment = (GenerateNewLinkFragment) target;
        if (refreshed) {
            fragment.createLink(fragment.domain, String.valueOf(fragment.binding.etFeedLink.getText()).trim());
        } else {
            fragment.binding.rlLoader.setVisibility(View.GONE);
            showLogoutDialog(fragment.requireContext());
        }
    }

    /** The session is no longer valid: the dialog whose button logs out. */
    private static void showLogoutDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.setBackgroundColor(0, window);
        }
        dialog.setContentView(R.layout.alert_logout_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(BackKeyListener.INSTANCE);
        ((TextView) dialog.findViewById(R.id.btn_logout)).setOnClickListener(new DismissDialogListener(context, dialog));
        dialog.show();
    }
}
