/*
 * Works the same way as the main feed-link watcher, but for the footer. Any edit in the footer's
 * link field hides the footer error label and calls setInputState with true for that field.
 */
package app.clicks

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.belravo.MainActivity

class FooterLinkTextWatcher(private val activity: MainActivity) : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        activity.binding.footer.tvErrorText.visibility = View.GONE
        activity.setInputState(activity.binding.footer.etFeedLink, true)
    }

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }
}
