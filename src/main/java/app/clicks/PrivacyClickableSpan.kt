/*
 * A clickable text span that opens the privacy policy page through DeviceUtils.openUrl when
 * tapped, with the activity as context.
 */
package app.clicks

import android.text.style.ClickableSpan
import android.view.View

import app.dialog.DeviceUtils
import com.belravo.MainActivity

class PrivacyClickableSpan(private val activity: MainActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        DeviceUtils.openUrl(activity, "https://company.example/privacy-policy")
    }
}
