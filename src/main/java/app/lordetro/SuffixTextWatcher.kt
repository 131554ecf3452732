/*
 * Delays the suffix check with one CountDownTimer kept on the fragment. Each text change cancels
 * the fragment's current timer and starts a new one. Each tick shows the seconds left and hides
 * the result labels. Only a timer that runs to the end shows the checking label, calls the
 * fragment's checkUrlAvailability with the field values and hides the keyboard. The fragment's
 * checkTimer, binding, viewModel, accessToken and linkId are read and written directly.
 */
package app.lordetro

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.assetpack.ViewUtils
import app.dialog.DeviceUtils
import com.belravo.common.OpenInAppApplication

/**
 * Suffix field of the customise sheet: after five seconds without edits (a "0:N" countdown) the
 * suffix is checked for availability.
 */
class SuffixTextWatcher(val fragment: LordeTroFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Every edit restarts the countdown.
        fragment.checkTimer?.cancel()
        // Stored on the fragment so the next edit can cancel it; a cancelled timer never reaches
        // onFinish.
        fragment.checkTimer =
            object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates: 4987 ms left shows "0:4".
                    fragment.binding.tvCheckingSuffixTimer.text = "0:" + millisUntilFinished / 1000
                    ViewUtils.hide(fragment.binding.tvAvailableSuffix)
                    ViewUtils.hide(fragment.binding.tvCheckingSuffix)
                    ViewUtils.hide(fragment.binding.tvNotAvailableSuffix)
                    ViewUtils.show(fragment.binding.tvCheckingSuffixTimer)
                }

                override fun onFinish() {
                    // The result labels stay hidden until the check answers; the checking label is
                    // the only one shown meanwhile.
                    fragment.binding.tvAvailableSuffix.visibility = View.GONE
                    fragment.binding.tvCheckingSuffix.visibility = View.VISIBLE
                    fragment.binding.tvNotAvailableSuffix.visibility = View.GONE
                    fragment.binding.tvCheckingSuffixTimer.visibility = View.GONE
                    // Checks the suffix (as the slug) with the current prefix and domain.
                    fragment.checkUrlAvailability(
                        "suffix",
                        fragment.accessToken,
                        fragment.binding.etFeedSuffix.text.toString(),
                        fragment.binding.etFeedPrefix.text.toString().trim(),
                        fragment.viewModel.domainId,
                        fragment.linkId,
                    )
                    DeviceUtils.hideKeyboard(OpenInAppApplication.appContext, fragment.binding.etFeedSuffix)
                }
            }.apply {
                start()
            }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
