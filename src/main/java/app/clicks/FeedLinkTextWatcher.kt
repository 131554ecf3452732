/*
 * Hides the feed-link error label and calls setInputState with true for that field on every edit.
 * The before-change and after-change callbacks do nothing.
 */
package app.clicks

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.belravo.MainActivity

class FeedLinkTextWatcher(private val activity: MainActivity) : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // This runs on each change, so the label stays hidden while the user types.
        activity.binding.tvErrorText.visibility = View.GONE
        activity.setInputState(activity.binding.etFeedLink, true)
    }

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }
}
