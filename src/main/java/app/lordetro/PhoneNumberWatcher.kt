/*
 * Turns the send-OTP button on or off depending on the phone field's length, and hides the
 * keyboard once the number is long enough.
 */
package app.lordetro

import android.text.Editable
import android.text.TextWatcher
import com.belravo.R
import com.belravo.common.OpenInAppApplication
import app.dialog.DeviceUtils

class PhoneNumberWatcher(val fragment:PhoneOtpFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // Only a length of exactly 10 enables the button; 9 or 11 characters both leave it
            // dimmed and disabled.
            if (s.length == 10) {
                DeviceUtils.hideKeyboard(OpenInAppApplication.appContext,fragment.binding.btnSendOtp)
                // Full opacity with the primary tint marks the enabled state; the other branch
                // uses alpha 0.2 and the black tint.
                fragment.binding.btnSendOtp.alpha = 1F
                fragment.binding.btnSendOtp.backgroundTintList = fragment.resources.getColorStateList(R.color.primary)
                // Enabled, clickable and focusable are always set together so the button cannot be
                // reached in a half-enabled state.
                fragment.binding.btnSendOtp.isEnabled=true
                fragment.binding.btnSendOtp.isClickable=true
                fragment.binding.btnSendOtp.isFocusable=true
            } else {
                fragment.binding.btnSendOtp.backgroundTintList = fragment.resources.getColorStateList(R.color.theme_black)
                fragment.binding.btnSendOtp.alpha=0.2F
                fragment.binding.btnSendOtp.isEnabled=false
                fragment.binding.btnSendOtp.isClickable=false
                fragment.binding.btnSendOtp.isFocusable=false
            }
    }

    override fun afterTextChanged(s: Editable) {

    }

}
