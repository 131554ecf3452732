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

            // Only exactly 10 characters enable the send button; 9 or 11 disable it. Reaching 10
            // also hides the keyboard. Tint, alpha, enabled, clickable and focusable must change
            // together so the button looks and behaves consistently.
            if (s.length == 10) {
                DeviceUtils.hideKeyboard(OpenInAppApplication.getContext(),fragment.binding.sendOtpButton)
                fragment.binding.sendOtpButton.alpha = 1F
                fragment.binding.sendOtpButton.backgroundTintList = fragment.resources.getColorStateList(R.color.primary)
                fragment.binding.sendOtpButton.isEnabled=true
                fragment.binding.sendOtpButton.isClickable=true
                fragment.binding.sendOtpButton.isFocusable=true
            } else {
                fragment.binding.sendOtpButton.backgroundTintList = fragment.resources.getColorStateList(R.color.theme_black)
                fragment.binding.sendOtpButton.alpha=0.2F
                fragment.binding.sendOtpButton.isEnabled=false
                fragment.binding.sendOtpButton.isClickable=false
                fragment.binding.sendOtpButton.isFocusable=false
            }
    }

    override fun afterTextChanged(s: Editable) {

    }

}
