/*
 * One click listener serves six screens: the action chosen at construction picks a branch in
 * onClick, and that branch casts target to the screen type it expects. The branches open a
 * new-link dialog fragment when online, share a link and record an analytics event, start the
 * sign-in intent for a result, launch the FAQ flow, open the login screen with empty link extras,
 * or build and show an info dialog. Beyond its two final fields the listener keeps no state. If
 * target's type does not match the action, the cast throws a ClassCastException when the click
 * arrives.
 */
package app.ui.clicks;

import app.lordetro.CreatedSuccessfulLinkFragment;
import app.lordetro.GenerateNewLinkFragment;
import app.lordetro.LoginFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.ui.dashboard.DashboardActivity;
import com.belravo.ui.faq.FaqActivity;
import com.belravo.ui.login.LoginActivity;
import com.belravo.ui.loginOptionLinkGenerate.GenerateLinkBeforeLoginActivity;
import com.belravo.ui.overAllStats.OverallStatusActivity;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import helpers.FaqLauncher;

import app.databinding.ShareLinkBinding;

import app.clicks.DismissClickListener;

public final class ActionClickListener implements android.view.View.OnClickListener {

    /**
     * Values 0 to 4 pick their own branch. Any other value, negatives included, falls to the
     * default branch, which expects an OverallStatusActivity.
     */
    public final int action;
    public final Object target;

    /**
     * Neither argument is checked here, so a wrong pairing of target and action only shows up on
     * the first click.
     */
    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The action index selects which screen this listener was created for.
        switch (action) {
            case 0: {
                final DashboardActivity this$0 = (DashboardActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // When offline, the text of R.string.internet is shown through the application
                // context. A null, empty or whitespace-only string is skipped, so in that case the
                // click does nothing visible.
                if (this$0.isNetworkConnected()) {
                    // Each online click builds a fresh fragment and stores it on the activity,
                    // replacing any earlier reference, before showing it under the tag "New Link".
                    this$0.generateNewLinkFragment = new GenerateNewLinkFragment(this$0);
                    GenerateNewLinkFragment generateNewLinkFragment = this$0.generateNewLinkFragment;
                    generateNewLinkFragment.show(this$0.getSupportFragmentManager(), "New Link");
                } else {
                    String value = this$0.getResources().getString(R.string.internet);
                    if (value != null && !StringsKt.isBlank(value)) {
                        Toast.makeText(OpenInAppApplication.appContext, value, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return;
            case 1: {
                final CreatedSuccessfulLinkFragment this$02 = (CreatedSuccessfulLinkFragment) target;

                int i = CreatedSuccessfulLinkFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(this$02, "this$0");

                CreatedSuccessfulLinkFragment createdSuccessfulLinkFragment = this$02;
                // The web link wins whenever it is non-empty. For example, a web link of "" or
                // null shares getUrl() instead, while "abc" shares "abc".
                if (this$02.getWebLink() == null || this$02.getWebLink().length() == 0) {
                    Context context = createdSuccessfulLinkFragment.requireContext();
                    String text = this$02.getUrl();
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                    Intent shareIntent = Intent.createChooser(intent, "Share via");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // A failure to start the chooser is ignored, so the tracking and dismiss below
                    // still run.
                    try {
                        context.startActivity(shareIntent);
                    } catch (Exception e) {
                    }
                } else {
                    // requireContext() throws if the fragment is no longer attached, and that
                    // happens before any sharing or tracking.
                    Context context = createdSuccessfulLinkFragment.requireContext();
                    String text = this$02.getWebLink();
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                    Intent shareIntent = Intent.createChooser(intent, "Share via");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(shareIntent);
                    } catch (Exception e) {
                    }
                }
                // With a null binding this throws, so no event is tracked and dismiss is not
                // reached.
                ShareLinkBinding binding = this$02.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The tracked link is the text shown in tvLinkUrl, which may differ from the text
                // just shared.
                this$02.eventParams.put("link", binding.tvLinkUrl.getText().toString());
                this$02.analytics.track("Share Link Button Clicked", this$02.eventParams);
                // Dismissing comes last, so the fragment's fields are still read before it closes.
                this$02.dismiss();
            }
            return;
            case 2: {
                final LoginFragment this$03 = (LoginFragment) target;
                int i = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The sign-in result comes back to this fragment's onActivityResult with
                // RC_SIGN_IN as its request code. If there is no client, a null intent is passed.
                this$03.startActivityForResult((this$03.googleSignInClient != null ? this$03.googleSignInClient.getSignInIntent() : null), this$03.RC_SIGN_IN);
            }
            return;
            case 3: {
                final FaqActivity this$04 = (FaqActivity) target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The activity itself is passed along with a false flag. What happens next is
                // decided inside FaqLauncher.
                FaqLauncher.launch(this$04, false);

            }
            return;
            case 4: {
                final GenerateLinkBeforeLoginActivity this$05 = (GenerateLinkBeforeLoginActivity) target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intent bundle = new Intent(this$05, LoginActivity.class);
                Bundle s = new Bundle();
                // Both keys are present but empty, so the login screen gets the extras without any
                // link in them.
                s.putString("SMART_LINK", "");
                s.putString("FEED_LINK", "");
                bundle.putExtras(s);
                this$05.startActivity(bundle);
            }
            return;
            default: {
                // This branch is reached for every action outside 0 to 4.
                final OverallStatusActivity this$06 = (OverallStatusActivity) target;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                String info2 = this$06.getString(R.string.total_clicks);
                String string = this$06.getString(R.string.total_clicks_msg);
                Dialog dialog = new Dialog(this$06);
                dialog.requestWindowFeature(1);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // The content view has to be set before the findViewById calls below, or they
                // would find none of the dialog's views.
                dialog.setContentView(R.layout.alert_info_dialog);
                dialog.setCanceledOnTouchOutside(true);
                Window layoutWindow = dialog.getWindow();
                if (layoutWindow != null) {
                    layoutWindow.setLayout(-1, -2);
                }
                ((ImageView) dialog.findViewById(R.id.iv_cancel)).setOnClickListener(new DismissClickListener(dialog, 8));
                ((TextView) dialog.findViewById(R.id.tv_info_title)).setText(info2);
                ((TextView) dialog.findViewById(R.id.tv_info_desc)).setText(string);
                // The dialog is shown only after its title and description texts are filled in.
                dialog.show();
            }
            return;
        }
    }

}
