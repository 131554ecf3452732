/*
 * A clickable text span that opens the terms-of-use page through DeviceUtils.openUrl, with the
 * activity as context.
 */
package app.clicks

import android.text.style.ClickableSpan
import android.view.View

import app.dialog.DeviceUtils
import com.belravo.MainActivity

class TermsClickableSpan(private val activity: MainActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        DeviceUtils.openUrl(activity, "https://company.example/terms-of-use")
    }
}
