/*
 * Debounces edits to a LordeTroFragment's prefix field. Every text change cancels the fragment's
 * pending checkTimer and starts a new 5-second countdown that shows the seconds left. If no
 * further change arrives, onFinish shows the checking label and calls checkUrlAvailability with
 * the current inputs.
 */
package app.lordetro

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.assetpack.ViewUtils
import app.dialog.DeviceUtils
import com.belravo.common.OpenInAppApplication

class TimerTextWatcher(val fragment: LordeTroFragment) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Cancelling first means only the last edit's timer reaches onFinish. Typing "ab" quickly
        // restarts the countdown at "b".
        fragment.checkTimer?.cancel()
        fragment.checkTimer =
            object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds, without padding: millisUntilFinished 4990 gives 4990 / 1000 =
                    // 4, shown as "0:4".
                    fragment.binding.tvCheckingPrefixTimer.text =
                        "0:" + millisUntilFinished / 1000

                    ViewUtils.hide(fragment.binding.tvAvailablePrefix)
                    ViewUtils.hide(fragment.binding.tvCheckingPrefix)
                    ViewUtils.hide(fragment.binding.tvNotAvailablePrefix)
                    ViewUtils.show(fragment.binding.tvCheckingPrefixTimer)
                }

                // The inputs are read when the timer ends, not when the edit happened, so they
                // reflect the final text.
                override fun onFinish() {
                    fragment.binding.tvAvailablePrefix.visibility = View.GONE
                    fragment.binding.tvCheckingPrefix.visibility = View.VISIBLE
                    fragment.binding.tvNotAvailablePrefix.visibility = View.GONE
                    fragment.binding.tvCheckingPrefixTimer.visibility = View.GONE
                    val accessToken = fragment.accessToken
                    val domain = fragment.binding.etFeedSuffix.text.toString()
                    val alias = fragment.binding.etFeedPrefix.text.toString().trim()
                    val domainId = fragment.viewModel.domainId
                    val id = fragment.linkId
                    // The first argument, "prefix", is the kind of check being requested.
                    fragment.checkUrlAvailability(
                        "prefix",
                        accessToken,
                        domain,
                        alias,
                        domainId,
                        id,
                    )
                    // Hides the keyboard from the prefix field once the check has been sent.
                    DeviceUtils.hideKeyboard(
                        OpenInAppApplication.appContext,
                        fragment.binding.etFeedPrefix
                    )
                }
            }.apply {
                start()
            }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
