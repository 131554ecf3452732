/*
 * A single View.OnClickListener serves many screens: the int action picks which branch runs, and
 * target holds the object that branch casts to and acts on. Each case casts target, checks it is
 * non-null, then does one UI step: opening a web page, going back, dismissing a dialog, starting
 * another activity after logging an analytics event, showing a login or link dialog, or running
 * the phone OTP flow. Cases that need the network show the internet string as a toast when
 * offline. The action and target must be paired by the caller, because a mismatch fails at the
 * cast with ClassCastException.
 */
package app.clicks;

import app.lordetro.CreatedSuccessfulLinkFragment;
import app.lordetro.GenerateNewLinkFragment;
import app.lordetro.LordeTroFragment;
import app.lordetro.LoginFragment;
import app.lordetro.PhoneOtpFragment;
import app.adapter.FaqAdapter;
import app.dialog.DeviceUtils;
import app.dialog.LoginConstants;
import app.ui.BaseActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belravo.MainActivity;
import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.ui.dashboard.DashboardActivity;
import com.belravo.ui.faq.FaqActivity;
import com.belravo.ui.loginOptionLinkGenerate.GenerateLinkBeforeLoginActivity;
import com.belravo.ui.onboarding.OnBoardingActivity;
import com.belravo.ui.overAllStats.OverallStatusActivity;
import com.belravo.ui.videoTour.VideoActivity;
import com.belravo.ui.videoTour.VideoGuideDialogActivity;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.config.AppConfig;

import app.databinding.LoginBinding;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The activity, view holder, fragment or dialog the chosen branch works on; its runtime type
     * must be the one that the case for action casts to.
     */
    public final Object target;

    /**
     * Selects the branch in onClick: 0 to 11 have their own cases, and any other value falls to
     * default, which treats target as a Dialog.
     */
    public final int action;

    public ActionClickListener(Object obj, int type) {
        this.action = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int mainInit = MainActivity.CLASS_INIT;
                // Kotlin's Intrinsics check throws at once, naming this$0, if target is null, so
                // no UI work starts on a null screen.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DeviceUtils.openUrl(mainActivity, "https://brand.example/twitter");
                return;
            case 1:
                FaqAdapter.FaqViewHolder holder = (FaqAdapter.FaqViewHolder) this.target;
                // The holder is checked the same way; only its itemView context is used, to open
                // the help page URL read from AppConfig.
                Intrinsics.checkNotNullParameter(holder, "$holder");
                LoginConstants loginConstants = LoginConstants.INSTANCE;
                Context context = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                LoginConstants.openLink(context, AppConfig.getInstance().getHelpUrl());
                return;
            case 2:
                BaseActivity baseActivity = (BaseActivity) this.target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Hands the click to the activity's own back handling.
                baseActivity.onBackPressed();
                return;
            case 3:
                DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                int dashboardInit = DashboardActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // Online, the overall stats screen is started first and the card click is tracked
                // after it with the dashboard's shared eventParams.
                if (dashboardActivity.isNetworkConnected()) {
                    Intent intent = new Intent(dashboardActivity, OverallStatusActivity.class);
                    dashboardActivity.startActivity(intent);
                    dashboardActivity.analytics.track("Overall stats Card Clicked", dashboardActivity.eventParams);
                    return;
                }
                // Offline, the internet string is shown as a short toast on the application
                // context; a null or blank string shows nothing.
                String string = dashboardActivity.getResources().getString(R.string.internet);
                if (string != null && !StringsKt.isBlank(string)) {
                    Toast.makeText(OpenInAppApplication.appContext, string, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 4:
                GenerateNewLinkFragment generateNewLinkFragment = (GenerateNewLinkFragment) this.target;
                int newLinkInit = GenerateNewLinkFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(generateNewLinkFragment, "this$0");
                // Closes the generate-link dialog with no other action.
                generateNewLinkFragment.dismiss();
                return;
            case 5:
                LoginFragment loginFragment = (LoginFragment) target;
                int loginInit = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // The login dialog is dismissed first, then a CreatedSuccessfulLinkFragment built
                // from it is stored in navigator so the login fragment keeps a reference to the
                // next dialog.
                loginFragment.dismiss();
                loginFragment.navigator = new CreatedSuccessfulLinkFragment(loginFragment);
                Bundle args = new Bundle();
                // Arguments pass the login fragment's url under URL and set LOGIN_LATER to later,
                // before the dialog is shown.
                args.putString("URL", loginFragment.url);
                args.putString("LOGIN_LATER", "later");
                Fragment navigatorFragment = loginFragment.navigator;
                if (navigatorFragment != null) {
                    navigatorFragment.setArguments(args);
                }
                DialogFragment navigatorDialog = loginFragment.navigator;
                if (navigatorDialog != null) {
                    // Shown through the login fragment's parent manager with tag Publish Link.
                    navigatorDialog.show(loginFragment.getParentFragmentManager(), "Publish Link");
                    return;
                }
                return;
            case 6:
                PhoneOtpFragment phoneOtpFragment = (PhoneOtpFragment) this.target;
                int phoneOtpInit = PhoneOtpFragment.zero;
                Intrinsics.checkNotNullParameter(phoneOtpFragment, "this$0");
                // Every read of binding is checked, and a null one raises Kotlin's uninitialized
                // property error naming binding, so the handler relies on the view binding having
                // been set.
                LoginBinding buttonBinding = phoneOtpFragment.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(buttonBinding.btnSendOtp.getText(), phoneOtpFragment.getResources().getString(R.string.send_otp))) {
                    LoginBinding phoneBinding = phoneOtpFragment.binding;
                    if (phoneBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (!Intrinsics.areEqual(phoneBinding.etFeedMobileNo.getText().toString(), "0000000000")) {
                        LoginBinding recheckBinding = phoneOtpFragment.binding;
                        if (recheckBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (!Intrinsics.areEqual(recheckBinding.etFeedMobileNo.getText().toString(), "1111111111")) {
                            LoginBinding loaderBinding = phoneOtpFragment.binding;
                            if (loaderBinding != null) {
                                View relativeLayout = loaderBinding.rlLoader;
                                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlLoader");
                                // The loader overlay is made visible before sendOtp runs, and the
                                // number passed is the field text with surrounding whitespace
                                // trimmed, e.g. " 9876543210 " becomes "9876543210".
                                relativeLayout.setVisibility(View.VISIBLE);
                                LoginBinding sendBinding = phoneOtpFragment.binding;
                                if (sendBinding != null) {
                                    phoneOtpFragment.sendOtp(StringsKt.trim(sendBinding.etFeedMobileNo.getText().toString()).toString());
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                    // all-zero and all-one numbers are rejected as invalid
                    String invalidNumberMessage = "please enter a valid mobile number";
                    if (!StringsKt.isBlank(invalidNumberMessage)) {
                        Toast.makeText(OpenInAppApplication.appContext, invalidNumberMessage, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                } else {
                    // Verify mode joins the four code boxes in order etOtp1 to etOtp4, e.g. boxes
                    // 4, 7, 1, 9 give "4719".
                    StringBuilder builder = new StringBuilder();
                    LoginBinding firstOtpBinding = phoneOtpFragment.binding;
                    if (firstOtpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder withFirstDigit = builder.append(firstOtpBinding.etOtp1.getText());
                    LoginBinding secondOtpBinding = phoneOtpFragment.binding;
                    if (secondOtpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder withSecondDigit = withFirstDigit.append(secondOtpBinding.etOtp2.getText());
                    LoginBinding thirdOtpBinding = phoneOtpFragment.binding;
                    if (thirdOtpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder withThirdDigit = withSecondDigit.append(thirdOtpBinding.etOtp3.getText());
                    LoginBinding fourthOtpBinding = phoneOtpFragment.binding;
                    if (fourthOtpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String otp = withThirdDigit.append(fourthOtpBinding.etOtp4.getText()).toString();
                    // A total under four characters, such as "471" when the last box is empty,
                    // shows a toast and stops before the loader appears.
                    if (otp.length() < 4) {
                        String invalidOtpMessage = "Please enter the valid OTP";
                        if (!StringsKt.isBlank(invalidOtpMessage)) {
                            Toast.makeText(OpenInAppApplication.appContext, invalidOtpMessage, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    }
                    LoginBinding otpLoaderBinding = phoneOtpFragment.binding;
                    if (otpLoaderBinding != null) {
                        View relativeLayout = otpLoaderBinding.rlLoader;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlLoader");
                        relativeLayout.setVisibility(View.VISIBLE);
                        LoginBinding verifyBinding = phoneOtpFragment.binding;
                        if (verifyBinding != null) {
                            // verifyOtp receives the trimmed mobile number together with the
                            // joined code, after the loader is shown.
                            phoneOtpFragment.verifyOtp(StringsKt.trim(verifyBinding.etFeedMobileNo.getText().toString()).toString(), otp);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 7:
                LordeTroFragment lordeTroFragment = (LordeTroFragment) this.target;
                Intrinsics.checkNotNullParameter(lordeTroFragment, "this$0");
                // Closes this fragment's dialog and does nothing else.
                lordeTroFragment.dismiss();
                return;
            case 8:
                FaqActivity faqActivity = (FaqActivity) this.target;
                int faqInit = FaqActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(faqActivity, "this$0");
                // Online, a new LoginFragment tied to this activity is stored in loginFragment,
                // given empty URL and LINK arguments, and shown with showNow under tag Login
                // Modes, so the transaction runs before onClick returns.
                if (faqActivity.isNetworkConnected()) {
                    FragmentManager fragmentManager = faqActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    faqActivity.loginFragment = new LoginFragment(faqActivity);
                    Bundle loginArgs = new Bundle();
                    loginArgs.putString("URL", "");
                    loginArgs.putString("LINK", "");
                    Fragment faqLoginFragment = faqActivity.loginFragment;
                    if (faqLoginFragment != null) {
                        faqLoginFragment.setArguments(loginArgs);
                    }
                    DialogFragment faqLoginDialog = faqActivity.loginFragment;
                    if (faqLoginDialog != null) {
                        faqLoginDialog.showNow(fragmentManager, "Login Modes");
                        return;
                    }
                    return;
                }
                // Offline path matches the dashboard case: the internet string as a short toast,
                // skipped if null or blank.
                String faqMessage = faqActivity.getResources().getString(R.string.internet);
                if (faqMessage != null && !StringsKt.isBlank(faqMessage)) {
                    Toast.makeText(OpenInAppApplication.appContext, faqMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 9:
                GenerateLinkBeforeLoginActivity generateLinkActivity = (GenerateLinkBeforeLoginActivity) this.target;
                int generateLinkInit = GenerateLinkBeforeLoginActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(generateLinkActivity, "this$0");
                // The replay event is tracked before the video guide activity starts, using the
                // activity's shared eventParams.
                generateLinkActivity.analytics.track("Video Play Again Button Clicked", generateLinkActivity.eventParams);
                generateLinkActivity.startActivity(new Intent(generateLinkActivity, VideoGuideDialogActivity.class));
                return;
            case 10:
                OverallStatusActivity overallStatusActivity = (OverallStatusActivity) this.target;
                int overallStatusInit = OverallStatusActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(overallStatusActivity, "this$0");
                // Going through the back dispatcher lets any registered back callbacks handle the
                // press before the activity's default back handling.
                overallStatusActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 11:
                VideoActivity videoActivity = (VideoActivity) this.target;
                int videoInit = VideoActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                // The skip event is tracked, then onboarding is started; this activity is left on
                // the stack.
                videoActivity.analytics.track("Video skip Button Clicked", videoActivity.eventParams);
                videoActivity.startActivity(new Intent(videoActivity, OnBoardingActivity.class));
                return;
            default:
                // Any action outside 0 to 11 lands here, so target must be a Dialog, which is then
                // dismissed.
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
