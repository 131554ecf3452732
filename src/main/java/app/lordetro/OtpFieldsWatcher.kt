/*
 * Hides the keyboard once all four OTP boxes hold text, whichever box triggered the change.
 */
package app.lordetro

import android.text.Editable
import android.text.TextWatcher
import app.dialog.DeviceUtils

class OtpFieldsWatcher(val fragment:PhoneOtpFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each box is checked only for being non-empty, not for its content.
        if(!fragment.binding.etOtp1.text.isNullOrEmpty() && !fragment.binding.etOtp2.text.isNullOrEmpty() && !fragment.binding.etOtp3.text.isNullOrEmpty() && !fragment.binding.etOtp4.text.isNullOrEmpty()){
            DeviceUtils.hideKeyboard(fragment.context,fragment.binding.etOtp4)
        }
    }
    override fun afterTextChanged(s: Editable?) {

    }
}
