/*
 * Runs a 30-second countdown in one-second ticks on the fragment's OTP timer label, then swaps the
 * label for the resend option.
 */
package app.lordetro

import android.os.CountDownTimer
import app.assetpack.ViewUtils

class OtpCountDownTimer(val fragment:PhoneOtpFragment):CountDownTimer(30000, 1000) {
    override fun onFinish() {
        ViewUtils.hide(fragment.binding.tvOtpTimer)
        ViewUtils.show(fragment.binding.tvOtpResend)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds left, zero-padded: 12400 ms gives 12, shown as "00:12".
        fragment.binding.tvOtpTimer.text ="00:%02d".format(millisUntilFinished/1000)
        ViewUtils.hide(fragment.binding.tvOtpResend)
        ViewUtils.show(fragment.binding.tvOtpTimer)
    }
}
