/*
 * Handles two kinds of click for MainActivity, with the action code from the constructor choosing
 * which. Action 0 validates the link in etFeedLink step by step. Blank text shows the
 * enter-valid-URL error. Otherwise the keyboard is hidden and the network is checked. Text
 * containing a space shows the space error, and text rejected by LoginConstants.isValidUrl shows
 * the invalid-URL error. Text that passes every check shows the loader and is sent, trimmed, to
 * submitLink. Any other action opens the FAQ screen when the device is connected. Both actions
 * show the internet toast when offline. Every read of mainActivity.binding is checked and throws
 * an uninitialized-property exception if it is null, so binding must be set before a click
 * arrives.
 */
package app.clicks;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.ActivityMainBinding;
import app.dialog.DeviceUtils;
import app.dialog.LoginConstants;
import com.belravo.MainActivity;
import com.belravo.R;
import com.belravo.common.OpenInAppApplication;
import com.belravo.ui.faq.FaqActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * The value 0 selects the feed-link submit flow, and every other value selects the FAQ flow.
     */
    public final int action;
    public final MainActivity activity;

    public ButtonClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // i serves as a flag. It starts at 1 and is cleared to 0 by a failing check: first when
        // the trimmed text is blank, and later when the text has no space.
        int i = 1;
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                int i2 = MainActivity.requestCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainBinding binding = mainActivity.binding;
                if (binding != null) {
                    // The Kotlin trim makes text of only spaces, such as three blanks, count as
                    // empty, so it gets the enter-valid-URL error and never reaches the network
                    // check. A null Editable becomes the string "null" through String.valueOf,
                    // which is not empty, so it passes here and then throws at the null check on
                    // its length below.
                    if (StringsKt.trim(String.valueOf(binding.etFeedLink.getText())).toString().length() <= 0) {
                        i = 0;
                    }
                    if (i != 0) {
                        ActivityMainBinding binding2 = mainActivity.binding;
                        if (binding2 != null) {
                            // The keyboard is hidden before the network check, so it closes even
                            // when the click ends in the no-network toast.
                            DeviceUtils.hideKeyboard(mainActivity, binding2.inputLayout);
                            if (mainActivity.isNetworkConnected()) {
                                ActivityMainBinding binding3 = mainActivity.binding;
                                if (binding3 != null) {
                                    Editable text = binding3.etFeedLink.getText();
                                    Integer length = text != null ? Integer.valueOf(text.length()) : null;
                                    // This throws if getText() returned null. The length it checks
                                    // is the untrimmed one.
                                    Intrinsics.checkNotNull(length);
                                    if (length.intValue() > 0) {
                                        ActivityMainBinding binding4 = mainActivity.binding;
                                        if (binding4 != null) {
                                            Editable text2 = binding4.etFeedLink.getText();
                                            // Only the space character is tested, and anywhere in
                                            // the text, so leading and trailing spaces are
                                            // rejected here. A trailing tab or newline passes this
                                            // check and is only removed by the trim before
                                            // submitLink.
                                            if (text2 == null || !StringsKt.contains(text2, " ", false)) {
                                                i = 0;
                                            }
                                            if (i != 0) {
                                                ActivityMainBinding binding5 = mainActivity.binding;
                                                if (binding5 != null) {
                                                    View textView = binding5.tvErrorText;
                                                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvErrorText");
                                                    textView.setVisibility(View.VISIBLE);
                                                    ActivityMainBinding binding6 = mainActivity.binding;
                                                    if (binding6 != null) {
                                                        binding6.tvErrorText.setText(mainActivity.getString(R.string.enter_space_error));
                                                        ActivityMainBinding binding7 = mainActivity.binding;
                                                        if (binding7 != null) {
                                                            AppCompatEditText appCompatEditText = binding7.etFeedLink;
                                                            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etFeedLink");
                                                            // Each error path ends the same way: the error text
                                                            // is visible, the field is focused with false, and
                                                            // the method returns without touching the loader.
                                                            mainActivity.focusField(appCompatEditText, false);
                                                            return;
                                                        }
                                                        // Every binding read repeats this null check. The
                                                        // throw null after the Kotlin helper is never
                                                        // reached, because the helper always throws.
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
                                    // Control reaches this point only for connected, non-blank
                                    // text that contains no space. The rest of case 0 returns on
                                    // either URL result or throws on a null binding.
                                    LoginConstants loginConstants = LoginConstants.INSTANCE;
                                    ActivityMainBinding binding8 = mainActivity.binding;
                                    if (binding8 != null) {
                                        // The raw field text is validated here, but the trimmed
                                        // text is submitted below.
                                        if (LoginConstants.isValidUrl(String.valueOf(binding8.etFeedLink.getText()))) {
                                            ActivityMainBinding binding9 = mainActivity.binding;
                                            if (binding9 != null) {
                                                View relativeLayout = binding9.rlLoader;
                                                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlLoader");
                                                // The loader is made visible before submitLink runs.
                                                // This listener has no path that hides it again.
                                                relativeLayout.setVisibility(View.VISIBLE);
                                                ActivityMainBinding binding10 = mainActivity.binding;
                                                if (binding10 != null) {
                                                    // Because spaces were already rejected, the trim
                                                    // here only strips other edge whitespace, such as a
                                                    // trailing newline. That can make the submitted text
                                                    // differ from the text that was validated.
                                                    mainActivity.submitLink(StringsKt.trim(String.valueOf(binding10.etFeedLink.getText())).toString());
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ActivityMainBinding binding11 = mainActivity.binding;
                                        if (binding11 != null) {
                                            View textView2 = binding11.tvErrorText;
                                            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvErrorText");
                                            textView2.setVisibility(View.VISIBLE);
                                            ActivityMainBinding binding12 = mainActivity.binding;
                                            if (binding12 != null) {
                                                // This branch is reached for any text rejected by
                                                // isValidUrl, and it reuses the same error view as
                                                // the blank and space cases.
                                                binding12.tvErrorText.setText(mainActivity.getString(R.string.invalid_url));
                                                ActivityMainBinding binding13 = mainActivity.binding;
                                                if (binding13 != null) {
                                                    AppCompatEditText appCompatEditText2 = binding13.etFeedLink;
                                                    Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.etFeedLink");
                                                    mainActivity.focusField(appCompatEditText2, false);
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
                            } else {
                                // This is reached only for non-blank text after the keyboard was
                                // hidden. No error text is set, so an earlier error message stays
                                // visible.
                                String string = mainActivity.getResources().getString(R.string.internet);
                                // The toast is skipped when the resource string is null or
                                // blank. 0 is Toast.LENGTH_SHORT.
                                if (string != null && !StringsKt.isBlank(string)) {
                                    // The toast is built with the application context from
                                    // OpenInAppApplication, not the activity.
                                    Toast.makeText(OpenInAppApplication.appContext, string, 0).show();
                                }
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // This is the blank-input branch. It sets the error without hiding the
                        // keyboard or checking the network.
                        ActivityMainBinding binding14 = mainActivity.binding;
                        if (binding14 != null) {
                            View textView3 = binding14.tvErrorText;
                            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvErrorText");
                            textView3.setVisibility(View.VISIBLE);
                            ActivityMainBinding binding15 = mainActivity.binding;
                            if (binding15 != null) {
                                binding15.tvErrorText.setText(mainActivity.getString(R.string.enter_valid_url));
                                ActivityMainBinding binding16 = mainActivity.binding;
                                if (binding16 != null) {
                                    AppCompatEditText appCompatEditText3 = binding16.etFeedLink;
                                    Intrinsics.checkNotNullExpressionValue(appCompatEditText3, "binding.etFeedLink");
                                    mainActivity.focusField(appCompatEditText3, false);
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
            // Every path in case 0 returns or throws, so control never falls through from case 0
            // into this default.
            default:
                MainActivity mainActivity2 = this.activity;
                int i3 = MainActivity.requestCode;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // The FAQ screen opens only when connected. The offline path shows the same
                // internet toast as action 0 and starts nothing.
                if (mainActivity2.isNetworkConnected()) {
                    Intent intent = new Intent(mainActivity2, FaqActivity.class);
                    // The FAQ screen is started from the activity itself, and MainActivity is not
                    // finished, so it stays on the back stack.
                    mainActivity2.startActivity(intent);
                    return;
                } else {
                    String string = mainActivity2.getResources().getString(R.string.internet);
                    if (string != null && !StringsKt.isBlank(string)) {
                        Toast.makeText(OpenInAppApplication.appContext, string, 0).show();
                    }
                    return;
                }
        }
    }
}
