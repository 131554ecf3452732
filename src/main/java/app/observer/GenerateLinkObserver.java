/*
 * Observer for the link-before-login request; it holds the activity so it can reach that
 * activity's binding.
 */
package app.observer;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.models.SmartLinkResponseModel;
import com.belravo.ui.loginOptionLinkGenerate.GenerateLinkBeforeLoginActivity;

/**
 * Handles the `createLinkWithoutLogin` answer on the link-before-login screen: on status 1 the
 * smart link replaces the pasted URL in the field; otherwise the server's message is shown.
 */
public final class GenerateLinkObserver implements Observer<SmartLinkResponseModel> {
    public final GenerateLinkBeforeLoginActivity activity;
    /** The URL that was sent. */
    public final String url;

    public GenerateLinkObserver(GenerateLinkBeforeLoginActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onChanged(SmartLinkResponseModel model) {
        // The loader is hidden first so it goes away on every outcome, including a null answer.
        activity.binding.rlLoader.setVisibility(View.GONE);
        // No answer at all: the generic error.
        if (model == null) {
            Toast.makeText(OpenInAppApplication.appContext, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        Integer status = model.getStatus();
        // status is a boxed Integer, so the null check comes before the comparison and a missing
        // status is never unboxed. A status of 1 with null data falls through to the message
        // branch.
        if (status != null && status == 1 && model.getData() != null) {
            activity.binding.tvErrorText.setVisibility(View.GONE);
            activity.binding.etFeedLink.setText(model.getData().getSmart_link());
            return;
        }
        String message = model.getMessage();
        // A null or blank message shows nothing, so the user only sees the loader disappear.
        if (message != null && !message.trim().isEmpty()) {
            Toast.makeText(OpenInAppApplication.appContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
