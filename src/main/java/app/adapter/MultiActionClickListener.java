/*
 * Dispatches a click to one of nine behaviours chosen by an integer action, each casting the
 * single target to the screen or row holder it acts on: opening support links, dismissing a
 * dialog, starting an OTP timer and sending an OTP, publishing an edited link, going to
 * onboarding, and checking a typed URL before creating a link. Actions 2 and 7 share one order:
 * empty check, hiding the keyboard, space check, URL check, then a loader and a request. Each
 * binding read is checked for null, and an unset binding throws
 * UninitializedPropertyAccessException instead of continuing.
 */
package app.adapter;

import app.assetpack.LoaderBinding;
import app.config.AppConfig;
import app.databinding.FragmentLinkBinding;
import app.databinding.GenerateLinkBinding;
import app.databinding.LoginBinding;
import app.dialog.DeviceUtils;
import app.dialog.LoginConstants;
import app.lordetro.GenerateNewLinkFragment;
import app.lordetro.LordeTroFragment;
import app.lordetro.LoginFragment;
import app.lordetro.OtpCountDownTimer;
import app.lordetro.PhoneOtpFragment;
import app.observer.GenerateLinkObserver;
import app.viewmodel.GenerateLinkViewModel;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.models.SmartUrlRequestModel;
import com.belravo.ui.dashboard.DashboardActivity;
import com.belravo.ui.faq.FaqActivity;
import com.belravo.ui.loginOptionLinkGenerate.GenerateLinkBeforeLoginActivity;
import com.belravo.ui.onboarding.OnBoardingActivity;
import com.belravo.ui.videoTour.VideoActivity;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * The creator must pair action and target; a target of another class makes the cast in onClick
 * throw ClassCastException. Any action outside 0 to 7, negatives included, falls to the default
 * branch.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; the values 0 to 7 each have their own case.
     */
    public final int action;
    public final Object target;

    /**
     * Unlike ActionClickListener2, the target comes first and there is no separate data object;
     * each branch works from the target alone.
     */
    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in a return or a throw, so no case falls through into the next.
        switch (this.action) {
            // Opens the support address from the app-wide AppConfig instance through the row's own
            // context, so no activity reference is needed and no connectivity check is made.
            case 0:
                FaqAdapter.FaqViewHolder faqViewHolder = (FaqAdapter.FaqViewHolder) this.target;
                Intrinsics.checkNotNullParameter(faqViewHolder, "$holder");
                LoginConstants loginConstants0 = LoginConstants.INSTANCE;
                Context context = faqViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                loginConstants0.openLink(context, AppConfig.getInstance().getSupportUrl());
                return;
            case 1:
                DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // checkInternet is called with false; its result chooses between opening the
                // configured URL string plus a tracking event, and an offline message.
                if (dashboardActivity.checkInternet(false)) {
                    DeviceUtils.openUrl(dashboardActivity, dashboardActivity.getString(R.string.interakt_url));
                    dashboardActivity.analytics.track("Interakt Support Clicked", dashboardActivity.eventParams);
                    return;
                }
                String string3 = dashboardActivity.getString(R.string.internet);
                // The offline message is shown only when the resource string is non-null and not
                // blank, otherwise the click does nothing; the toast uses the application context
                // and duration 0, which equals Toast.LENGTH_SHORT.
                if (string3 == null || StringsKt.isBlank(string3)) {
                    return;
                }
                Toast.makeText(OpenInAppApplication.appContext, string3, 0).show();
                return;
            case 2:
                GenerateNewLinkFragment generateNewLinkFragment = (GenerateNewLinkFragment) this.target;
                Intrinsics.checkNotNullParameter(generateNewLinkFragment, "this$0");
                LoaderBinding fragmentGenerateLinkBinding = generateNewLinkFragment.binding;
                if (fragmentGenerateLinkBinding != null) {
                    // The emptiness test trims first, so input made only of spaces counts as empty
                    // and reaches the enter_valid_url message at the end of this case, not the
                    // space error.
                    if (StringsKt.trim(String.valueOf(fragmentGenerateLinkBinding.etFeedLink.getText())).toString().length() > 0) {
                        Context requireContext = generateNewLinkFragment.requireContext();
                        LoaderBinding fragmentGenerateLinkBinding2 = generateNewLinkFragment.binding;
                        if (fragmentGenerateLinkBinding2 != null) {
                            // The keyboard is hidden only once the text is known to be non-empty,
                            // and before any of the later error messages or the loader appear.
                            DeviceUtils.hideKeyboard(requireContext, fragmentGenerateLinkBinding2.root);
                            LoaderBinding fragmentGenerateLinkBinding3 = generateNewLinkFragment.binding;
                            if (fragmentGenerateLinkBinding3 != null) {
                                Editable text3 = ((AppCompatEditText) fragmentGenerateLinkBinding3.etFeedLink).getText();
                                Integer length3 = text3 != null ? Integer.valueOf(text3.length()) : null;
                                // checkNotNull throws if getText returned null; String.valueOf
                                // turns a null text into "null", so such a field passes the
                                // trimmed check above and stops here. Otherwise the raw length is
                                // above zero.
                                Intrinsics.checkNotNull(length3);
                                if (length3.intValue() > 0) {
                                    LoaderBinding fragmentGenerateLinkBinding4 = generateNewLinkFragment.binding;
                                    if (fragmentGenerateLinkBinding4 != null) {
                                        Editable text4 = ((AppCompatEditText) fragmentGenerateLinkBinding4.etFeedLink).getText();
                                        if (text4 != null && StringsKt.contains(text4, " ", false)) {
                                            LoaderBinding fragmentGenerateLinkBinding5 = generateNewLinkFragment.binding;
                                            if (fragmentGenerateLinkBinding5 != null) {
                                                TextView tvErrorText3 = (TextView) fragmentGenerateLinkBinding5.tvErrorText;
                                                Intrinsics.checkNotNullExpressionValue(tvErrorText3, "binding.tvErrorText");
                                                tvErrorText3.setVisibility(0);
                                                LoaderBinding fragmentGenerateLinkBinding6 = generateNewLinkFragment.binding;
                                                if (fragmentGenerateLinkBinding6 != null) {
                                                    ((TextView) fragmentGenerateLinkBinding6.tvErrorText).setText(generateNewLinkFragment.getString(R.string.enter_space_error));
                                                    LoaderBinding fragmentGenerateLinkBinding7 = generateNewLinkFragment.binding;
                                                    if (fragmentGenerateLinkBinding7 != null) {
                                                        AppCompatEditText appCompatEditText3 = (AppCompatEditText) fragmentGenerateLinkBinding7.etFeedLink;
                                                        Intrinsics.checkNotNullExpressionValue(appCompatEditText3, "binding.etFeedLink");
                                                        // The field background is updated with false on this
                                                        // path and the invalid_url path, but not on the
                                                        // empty-text path of this case.
                                                        generateNewLinkFragment.updateFieldBackground(appCompatEditText3, false);
                                                        return;
                                                    }
                                                    // Each throw in this ladder matches one null binding
                                                    // read above it; the following throw null is never
                                                    // reached because the call already throws.
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                LoginConstants loginConstants3 = LoginConstants.INSTANCE;
                                LoaderBinding fragmentGenerateLinkBinding8 = generateNewLinkFragment.binding;
                                if (fragmentGenerateLinkBinding8 != null) {
                                    // Text reaching this point has no space characters, so the
                                    // untrimmed value checked here matches the trimmed value later
                                    // sent to createLink, apart from other whitespace such as tabs
                                    // or newlines.
                                    if (loginConstants3.isValidUrl(String.valueOf(((AppCompatEditText) fragmentGenerateLinkBinding8.etFeedLink).getText()))) {
                                        LoaderBinding fragmentGenerateLinkBinding9 = generateNewLinkFragment.binding;
                                        if (fragmentGenerateLinkBinding9 != null) {
                                            // The loader is made visible before createLink, and
                                            // this listener does not hide it again.
                                            RelativeLayout rlLoader2 = (RelativeLayout) fragmentGenerateLinkBinding9.rlLoader;
                                            Intrinsics.checkNotNullExpressionValue(rlLoader2, "binding.rlLoader");
                                            rlLoader2.setVisibility(0);
                                            // createLink receives whatever the fragment's domain
                                            // field holds at click time, together with the trimmed
                                            // text.
                                            String str2 = generateNewLinkFragment.domain;
                                            LoaderBinding fragmentGenerateLinkBinding10 = generateNewLinkFragment.binding;
                                            if (fragmentGenerateLinkBinding10 != null) {
                                                generateNewLinkFragment.createLink(str2, StringsKt.trim(String.valueOf(fragmentGenerateLinkBinding10.etFeedLink.getText())).toString());
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // isValidUrl rejected the text: show invalid_url and update
                                    // the field background with false.
                                    LoaderBinding fragmentGenerateLinkBinding11 = generateNewLinkFragment.binding;
                                    if (fragmentGenerateLinkBinding11 != null) {
                                        TextView tvErrorText4 = (TextView) fragmentGenerateLinkBinding11.tvErrorText;
                                        Intrinsics.checkNotNullExpressionValue(tvErrorText4, "binding.tvErrorText");
                                        tvErrorText4.setVisibility(0);
                                        LoaderBinding fragmentGenerateLinkBinding12 = generateNewLinkFragment.binding;
                                        if (fragmentGenerateLinkBinding12 != null) {
                                            ((TextView) fragmentGenerateLinkBinding12.tvErrorText).setText(generateNewLinkFragment.getString(R.string.invalid_url));
                                            LoaderBinding fragmentGenerateLinkBinding13 = generateNewLinkFragment.binding;
                                            if (fragmentGenerateLinkBinding13 != null) {
                                                AppCompatEditText appCompatEditText4 = (AppCompatEditText) fragmentGenerateLinkBinding13.etFeedLink;
                                                Intrinsics.checkNotNullExpressionValue(appCompatEditText4, "binding.etFeedLink");
                                                generateNewLinkFragment.updateFieldBackground(appCompatEditText4, false);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Empty or spaces-only input: only the message is set; unlike the other errors
                    // in this case, the field background is left as it is.
                    LoaderBinding fragmentGenerateLinkBinding14 = generateNewLinkFragment.binding;
                    if (fragmentGenerateLinkBinding14 != null) {
                        TextView tvErrorText5 = (TextView) fragmentGenerateLinkBinding14.tvErrorText;
                        Intrinsics.checkNotNullExpressionValue(tvErrorText5, "binding.tvErrorText");
                        tvErrorText5.setVisibility(0);
                        LoaderBinding fragmentGenerateLinkBinding15 = generateNewLinkFragment.binding;
                        if (fragmentGenerateLinkBinding15 != null) {
                            ((TextView) fragmentGenerateLinkBinding15.tvErrorText).setText(generateNewLinkFragment.getString(R.string.enter_valid_url));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when the binding was null at the very first read in this case.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Closes the login fragment and changes no other state.
                loginFragment.dismiss();
                return;
            case 4:
                PhoneOtpFragment phoneOtpFragment = (PhoneOtpFragment) this.target;
                Intrinsics.checkNotNullParameter(phoneOtpFragment, "this$0");
                // A new OtpCountDownTimer is started and stored in the fragment before the OTP
                // request is made, so each click starts a fresh countdown whatever the request's
                // outcome.
                phoneOtpFragment.countDownTimer = new OtpCountDownTimer(phoneOtpFragment).start();
                LoginBinding loginBinding = phoneOtpFragment.binding;
                if (loginBinding != null) {
                    // The mobile number is trimmed before it is passed to sendOtp.
                    phoneOtpFragment.sendOtp(StringsKt.trim(loginBinding.etFeedMobileNo.getText().toString()).toString());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                LordeTroFragment lordeTroFragment = (LordeTroFragment) this.target;
                Intrinsics.checkNotNullParameter(lordeTroFragment, "this$0");
                FragmentLinkBinding fragmentLinkBinding = lordeTroFragment.binding;
                if (fragmentLinkBinding != null) {
                    // Shows the loader, then calls updateUrl with the access token, the trimmed
                    // suffix, the trimmed prefix, the view model's domainId and the fragment's
                    // linkId; the suffix comes before the prefix in this call.
                    RelativeLayout rlLoader3 = fragmentLinkBinding.rlLoader;
                    Intrinsics.checkNotNullExpressionValue(rlLoader3, "binding.rlLoader");
                    rlLoader3.setVisibility(0);
                    String str4 = lordeTroFragment.accessToken;
                    FragmentLinkBinding fragmentLinkBinding2 = lordeTroFragment.binding;
                    if (fragmentLinkBinding2 != null) {
                        String obj2 = StringsKt.trim(String.valueOf(fragmentLinkBinding2.etFeedSuffix.getText())).toString();
                        FragmentLinkBinding fragmentLinkBinding3 = lordeTroFragment.binding;
                        if (fragmentLinkBinding3 != null) {
                            lordeTroFragment.updateUrl(str4, obj2, StringsKt.trim(fragmentLinkBinding3.etFeedPrefix.getText().toString()).toString(), lordeTroFragment.getViewModel().domainId, lordeTroFragment.linkId);
                            // A fresh map is built on each click, unlike the shared eventParams
                            // maps used by the other branches, so the tracked link is its only
                            // parameter.
                            HashMap hashMap = new HashMap();
                            FragmentLinkBinding fragmentLinkBinding4 = lordeTroFragment.binding;
                            if (fragmentLinkBinding4 != null) {
                                // The link is read from tvProducedLinkUrl right after updateUrl
                                // returns, so it holds whatever that text view shows at that
                                // moment.
                                hashMap.put("link", fragmentLinkBinding4.tvProducedLinkUrl.getText().toString());
                                lordeTroFragment.analytics.track("Publish Link Button Clicked", hashMap);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                FaqActivity faqActivity = (FaqActivity) this.target;
                Intrinsics.checkNotNullParameter(faqActivity, "this$0");
                // Same offline handling as case 1, but the check is isNetworkConnected here
                // and the message is read through getResources().
                if (faqActivity.isNetworkConnected()) {
                    LoginConstants loginConstants = LoginConstants.INSTANCE;
                    // The support URL here comes from the activity's own getConfig(), not from
                    // AppConfig.getInstance() as in case 0.
                    loginConstants.openLink(faqActivity, faqActivity.getConfig().getSupportUrl());
                    faqActivity.analytics.track("FAQ-Speak to Us Card Clicked", faqActivity.eventParams);
                    return;
                }
                String string = faqActivity.getResources().getString(R.string.internet);
                if (string == null || StringsKt.isBlank(string)) {
                    return;
                }
                // Toast.LENGTH_SHORT here is the same duration as the literal 0 in case 1.
                Toast.makeText(OpenInAppApplication.appContext, string, Toast.LENGTH_SHORT).show();
                return;
            case 7:
                GenerateLinkBeforeLoginActivity generateLinkBeforeLoginActivity = (GenerateLinkBeforeLoginActivity) this.target;
                Intrinsics.checkNotNullParameter(generateLinkBeforeLoginActivity, "this$0");
                // Tracking happens first, with the raw typed text stored under "link" in the
                // activity's eventParams, so every click is recorded, including empty or invalid
                // input.
                Map<String, Object> map = generateLinkBeforeLoginActivity.eventParams;
                GenerateLinkBinding generateLinkBinding = generateLinkBeforeLoginActivity.binding;
                if (generateLinkBinding != null) {
                    map.put("link", String.valueOf(generateLinkBinding.etFeedLink.getText()));
                    generateLinkBeforeLoginActivity.analytics.track("Generate Link Before Login Button Clicked", generateLinkBeforeLoginActivity.eventParams);
                    GenerateLinkBinding generateLinkBinding2 = generateLinkBeforeLoginActivity.binding;
                    if (generateLinkBinding2 != null) {
                        // Same order of checks as case 2, with two differences: a connectivity
                        // check after the keyboard is hidden, and the request goes through the
                        // view model rather than a method on the screen.
                        if (StringsKt.trim(String.valueOf(generateLinkBinding2.etFeedLink.getText())).toString().length() > 0) {
                            GenerateLinkBinding generateLinkBinding3 = generateLinkBeforeLoginActivity.binding;
                            if (generateLinkBinding3 != null) {
                                DeviceUtils.hideKeyboard(generateLinkBeforeLoginActivity, generateLinkBinding3.container);
                                // When offline, no validation message appears; the branch near the
                                // end shows the internet toast if that string is not blank.
                                if (generateLinkBeforeLoginActivity.isNetworkConnected()) {
                                    GenerateLinkBinding generateLinkBinding4 = generateLinkBeforeLoginActivity.binding;
                                    if (generateLinkBinding4 != null) {
                                        Editable text = generateLinkBinding4.etFeedLink.getText();
                                        Integer length = text != null ? Integer.valueOf(text.length()) : null;
                                        // As in case 2, checkNotNull throws when getText is null;
                                        // otherwise the length is above zero after the trimmed
                                        // check.
                                        Intrinsics.checkNotNull(length);
                                        if (length.intValue() > 0) {
                                            GenerateLinkBinding generateLinkBinding5 = generateLinkBeforeLoginActivity.binding;
                                            if (generateLinkBinding5 != null) {
                                                Editable text2 = generateLinkBinding5.etFeedLink.getText();
                                                // Raw-text space test: "a.com/x y" gets
                                                // enter_space_error and a false field background,
                                                // and no request is sent.
                                                if (text2 != null && StringsKt.contains(text2, " ", false)) {
                                                    GenerateLinkBinding generateLinkBinding6 = generateLinkBeforeLoginActivity.binding;
                                                    if (generateLinkBinding6 != null) {
                                                        TextView tvErrorText = generateLinkBinding6.tvErrorText;
                                                        Intrinsics.checkNotNullExpressionValue(tvErrorText, "binding.tvErrorText");
                                                        tvErrorText.setVisibility(0);
                                                        GenerateLinkBinding generateLinkBinding7 = generateLinkBeforeLoginActivity.binding;
                                                        if (generateLinkBinding7 != null) {
                                                            generateLinkBinding7.tvErrorText.setText(generateLinkBeforeLoginActivity.getString(R.string.enter_space_error));
                                                            GenerateLinkBinding generateLinkBinding8 = generateLinkBeforeLoginActivity.binding;
                                                            if (generateLinkBinding8 != null) {
                                                                AppCompatEditText appCompatEditText = generateLinkBinding8.etFeedLink;
                                                                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etFeedLink");
                                                                generateLinkBeforeLoginActivity.updateFieldBackground(appCompatEditText, false);
                                                                return;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        LoginConstants loginConstants2 = LoginConstants.INSTANCE;
                                        GenerateLinkBinding generateLinkBinding9 = generateLinkBeforeLoginActivity.binding;
                                        if (generateLinkBinding9 != null) {
                                            if (loginConstants2.isValidUrl(String.valueOf(generateLinkBinding9.etFeedLink.getText()))) {
                                                GenerateLinkBinding generateLinkBinding10 = generateLinkBeforeLoginActivity.binding;
                                                if (generateLinkBinding10 != null) {
                                                    // The loader is shown before the request is made,
                                                    // and this listener does not hide it again.
                                                    RelativeLayout rlLoader = generateLinkBinding10.rlLoader;
                                                    Intrinsics.checkNotNullExpressionValue(rlLoader, "binding.rlLoader");
                                                    rlLoader.setVisibility(0);
                                                    GenerateLinkBinding generateLinkBinding11 = generateLinkBeforeLoginActivity.binding;
                                                    if (generateLinkBinding11 != null) {
                                                        String obj = StringsKt.trim(String.valueOf(generateLinkBinding11.etFeedLink.getText())).toString();
                                                        // The trimmed text is wrapped in
                                                        // SmartUrlRequestModel and also given to
                                                        // GenerateLinkObserver, so the observer sees the
                                                        // same value that was requested; the result is
                                                        // observed with the activity as lifecycle owner.
                                                        SmartUrlRequestModel smartUrlRequestModel = new SmartUrlRequestModel(obj);
                                                        ((GenerateLinkViewModel) generateLinkBeforeLoginActivity.viewModel.getValue()).generateLink(smartUrlRequestModel).observe(generateLinkBeforeLoginActivity, new GenerateLinkObserver(generateLinkBeforeLoginActivity, obj));
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // isValidUrl rejected the space-free text: show
                                            // invalid_url and update the field background with
                                            // false.
                                            GenerateLinkBinding generateLinkBinding12 = generateLinkBeforeLoginActivity.binding;
                                            if (generateLinkBinding12 != null) {
                                                TextView tvErrorText2 = generateLinkBinding12.tvErrorText;
                                                Intrinsics.checkNotNullExpressionValue(tvErrorText2, "binding.tvErrorText");
                                                tvErrorText2.setVisibility(0);
                                                GenerateLinkBinding generateLinkBinding13 = generateLinkBeforeLoginActivity.binding;
                                                if (generateLinkBinding13 != null) {
                                                    generateLinkBinding13.tvErrorText.setText(generateLinkBeforeLoginActivity.getString(R.string.invalid_url));
                                                    GenerateLinkBinding generateLinkBinding14 = generateLinkBeforeLoginActivity.binding;
                                                    if (generateLinkBinding14 != null) {
                                                        AppCompatEditText appCompatEditText2 = generateLinkBinding14.etFeedLink;
                                                        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.etFeedLink");
                                                        generateLinkBeforeLoginActivity.updateFieldBackground(appCompatEditText2, false);
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Offline path: the message is read through getResources(), and a
                                // null or blank string ends the click without any feedback.
                                String string2 = generateLinkBeforeLoginActivity.getResources().getString(R.string.internet);
                                if (string2 == null || StringsKt.isBlank(string2)) {
                                    return;
                                }
                                Toast.makeText(OpenInAppApplication.appContext, string2, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Empty or spaces-only input; unlike case 2, this path also updates the
                        // field background with false.
                        GenerateLinkBinding generateLinkBinding15 = generateLinkBeforeLoginActivity.binding;
                        if (generateLinkBinding15 != null) {
                            TextView tvErrorText6 = generateLinkBinding15.tvErrorText;
                            Intrinsics.checkNotNullExpressionValue(tvErrorText6, "binding.tvErrorText");
                            tvErrorText6.setVisibility(0);
                            GenerateLinkBinding generateLinkBinding16 = generateLinkBeforeLoginActivity.binding;
                            if (generateLinkBinding16 != null) {
                                generateLinkBinding16.tvErrorText.setText(generateLinkBeforeLoginActivity.getString(R.string.enter_valid_url));
                                GenerateLinkBinding generateLinkBinding17 = generateLinkBeforeLoginActivity.binding;
                                if (generateLinkBinding17 != null) {
                                    AppCompatEditText appCompatEditText5 = generateLinkBinding17.etFeedLink;
                                    Intrinsics.checkNotNullExpressionValue(appCompatEditText5, "binding.etFeedLink");
                                    generateLinkBeforeLoginActivity.updateFieldBackground(appCompatEditText5, false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                VideoActivity videoActivity = (VideoActivity) this.target;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                // Any action not matched above, values above 7 and negatives included, starts
                // OnBoardingActivity from the VideoActivity with an explicit intent; the video
                // screen itself is not finished here.
                videoActivity.startActivity(new Intent(videoActivity, OnBoardingActivity.class));
                return;
        }
    }
}
