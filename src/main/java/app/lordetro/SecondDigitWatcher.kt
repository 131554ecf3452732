/*
 * Moves focus from the second code box to the third when a change inserts exactly one character.
 */
package app.lordetro

import android.text.Editable
import android.text.TextWatcher

class SecondDigitWatcher(val fragment:PhoneOtpFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Deletions and multi-character pastes do not move focus.
        if (count == 1) {
            fragment.binding.etOtp3.requestFocus()
        }
    }
    override fun afterTextChanged(s: Editable?) {

    }
}
