/*
 * Handles keys for OTP entry: delete and digit keys reset the fragment's OTP background. Unlike
 * the per-field listeners, it never moves focus and updates the background for every key action,
 * not only the down action.
 */
package app.lordetro;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import app.databinding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Empties etOtp1 when a digit key is pressed, whichever view this listener is attached to,
 * since v is never read.
 */
public final class DigitClearKeyListener implements View.OnKeyListener {
    public final PhoneOtpFragment fragment;

    public DigitClearKeyListener(PhoneOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        PhoneOtpFragment otpFragment = this.fragment;
        int i = PhoneOtpFragment.zero;
        // Throws before any work if fragment is null.
        Intrinsics.checkNotNullParameter(otpFragment, "this$0");
        boolean z = true;
        // 67 is the delete key, 7 to 16 are the digit keys 0 to 9
        if (event != null) {
            // These updates run for both the down and the up action, so one key press calls
            // updateOtpBackground(false) twice.
            if (keyCode == 67) {
                otpFragment.updateOtpBackground(false);
            } else if (keyCode == 7 || keyCode == 8 || keyCode == 9 || keyCode == 10 || keyCode == 11 || keyCode == 12 || keyCode == 13 || keyCode == 14 || keyCode == 15 || keyCode == 16) {
                otpFragment.updateOtpBackground(false);
            }
            // Clearing happens only on the down action, so the up action of the same press leaves
            // the field alone.
            if (event.getAction() == 0) {
                if (keyCode == 7 || keyCode == 8 || keyCode == 9 || keyCode == 10 || keyCode == 11 || keyCode == 12 || keyCode == 13 || keyCode == 14 || keyCode == 15 || keyCode == 16) {
                    LoginBinding loginBinding = otpFragment.binding;
                    if (loginBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence text = loginBinding.etOtp1.getText();
                    // z starts true and stays true when the text is null or empty, in which case
                    // clearing is skipped.
                    if (text != null && text.length() != 0) {
                        z = false;
                    }
                    if (!z) {
                        LoginBinding loginBinding2 = otpFragment.binding;
                        if (loginBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Editable text2 = loginBinding2.etOtp1.getText();
                        if (text2 != null) {
                            text2.clear();
                        }
                    }
                }
            }
        }
        // Never consumes the key, so the view's own handling of it runs after etOtp1 has been
        // cleared.
        return false;
    }
}
