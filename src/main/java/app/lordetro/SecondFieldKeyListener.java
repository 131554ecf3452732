package app.lordetro;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import app.databinding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key listener for etOtp2. Delete on an empty field moves focus to etOtp1, and a digit
 * replaces any digit already in the field.
 */
public final class SecondFieldKeyListener implements View.OnKeyListener {
    public final PhoneOtpFragment fragment;

    public SecondFieldKeyListener(PhoneOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        PhoneOtpFragment otpFragment = this.fragment;
        int i = PhoneOtpFragment.zero;
        Intrinsics.checkNotNullParameter(otpFragment, "this$0");
        // 67 is the delete key, 7 to 16 are the digit keys 0 to 9
        if (event != null && event.getAction() == 0) {
            // Only key down (action 0) is handled. Unlike DigitClearKeyListener, key up does not
            // reset the background.
            if (keyCode == 67) {
                otpFragment.updateOtpBackground(false);
            } else if (keyCode == 7 || keyCode == 8 || keyCode == 9 || keyCode == 10 || keyCode == 11 || keyCode == 12 || keyCode == 13 || keyCode == 14 || keyCode == 15 || keyCode == 16) {
                otpFragment.updateOtpBackground(false);
            }
            // Delete on a non-empty etOtp2 falls through to return false, so the field
            // removes its own character.
            if (keyCode == 67) {
                LoginBinding loginBinding = otpFragment.binding;
                if (loginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = loginBinding.etOtp2.getText();
                // Delete on an empty field moves focus to etOtp1 and returns true, so the key
                // is consumed and never reaches etOtp2.
                if ((text == null || text.length() == 0 ? 1 : 0) != 0) {
                    LoginBinding loginBinding2 = otpFragment.binding;
                    if (loginBinding2 != null) {
                        loginBinding2.etOtp1.requestFocus();
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (keyCode == 7 || keyCode == 8 || keyCode == 9 || keyCode == 10 || keyCode == 11 || keyCode == 12 || keyCode == 13 || keyCode == 14 || keyCode == 15 || keyCode == 16) {
                LoginBinding loginBinding3 = otpFragment.binding;
                if (loginBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text2 = loginBinding3.etOtp2.getText();
                boolean empty = true;
                if (text2 != null && text2.length() != 0) {
                    empty = false;
                }
                // The field is cleared before returning false, so the digit the view then inserts
                // replaces the old one.
                if (!empty) {
                    LoginBinding loginBinding4 = otpFragment.binding;
                    if (loginBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text3 = loginBinding4.etOtp2.getText();
                    if (text3 != null) {
                        text3.clear();
                    }
                }
            }
        }
        // Digits and all other keys are never consumed.
        return false;
    }
}
