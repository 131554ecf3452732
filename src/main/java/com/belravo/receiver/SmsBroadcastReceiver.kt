/*
 * Turns the SMS consent broadcast into calls on listener, which the code that registers this
 * receiver sets.
 */
package com.belravo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS User Consent broadcast: on success it hands the consent intent
 * ([SmsRetriever.EXTRA_CONSENT_INTENT]) to the listener; on timeout it tells the listener so.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * While this is null, received messages and timeouts are dropped.
     */
    var listener: Listener? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions, missing extras, or a status that is absent or not a Status all end here
        // without a call.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // Any status code besides SUCCESS and TIMEOUT is ignored.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // getParcelable returns null when the extra is missing, and the listener gets that
                // null as it is.
                @Suppress("DEPRECATION")
                listener?.onSmsReceived(extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT))
            }
            CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
        }
    }

    /**
     * Told when the OTP message arrives, or when waiting for it timed out.
     */
    interface Listener {
        fun onSmsReceived(consentIntent: Intent?)

        fun onTimeout()
    }
}
