/*
 * Passes the SMS consent intent to the fragment under its SMS request code, so the result returns
 * through the fragment's onActivityResult.
 */
package app.lordetro

import android.content.Intent
import com.belravo.receiver.SmsBroadcastReceiver

class SmsCallbackAdapter(private val fragment: PhoneOtpFragment) : SmsBroadcastReceiver.Listener {
    override fun onSmsReceived(consentIntent: Intent?) {
        fragment.startActivityForResult(consentIntent,fragment.smsRequestCode)
    }

    override fun onTimeout() {

    }
}
