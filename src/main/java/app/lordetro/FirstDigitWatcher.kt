/*
 * Moves focus from the first code box to the second whenever a change inserts exactly one
 * character, so typing advances without a tap.
 */
package app.lordetro

import android.text.Editable
import android.text.TextWatcher

class FirstDigitWatcher(val fragment:PhoneOtpFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // count is the number of characters just inserted, so deleting (0) or pasting several
        // characters leaves focus where it is.
        if (count == 1) {
            fragment.binding.etOtp2.requestFocus()
        }
    }
    override fun afterTextChanged(s: Editable?) {

    }
}
