/*
 * Watches the link field of a GenerateNewLinkFragment. On every text change, it hides the error
 * text and restores the field's valid background; the other two callbacks do nothing.
 */
package app.lordetro

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class FeedLinkTextWatcher(
    private val fragment: GenerateNewLinkFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.binding.tvErrorText.visibility = View.GONE
        fragment.updateFieldBackground(fragment.binding.etFeedLink,true)
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
