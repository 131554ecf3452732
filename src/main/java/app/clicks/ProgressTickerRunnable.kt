/*
 * Refreshes the player's elapsed-time and duration labels every 500 ms. It reschedules itself on
 * the handler before anything else, so the loop keeps going even when a later step throws.
 */
package app.clicks

import android.os.Handler

import com.belravo.MainActivity

class ProgressTickerRunnable(private val handler: Handler, private val activity: MainActivity) : Runnable {
    override fun run() {
        try {
            handler.postDelayed(this, 500L)
            // Positions are in milliseconds and are cut to whole seconds. For example, 75400 ms
            // gives 75 s, shown as "1:15"; 65 s is shown as "1:05" because of the zero pad.
            val elapsedTime = activity.binding.player.videoView.currentPosition / 1000
            val elapsedMinutes = elapsedTime / 60
            val elapsedSeconds = elapsedTime % 60

            var elapsedTimeText = "$elapsedMinutes:"

            if (elapsedSeconds < 10) {
                elapsedTimeText += "0"
            }
            elapsedTimeText += elapsedSeconds
            activity.binding.player.tvCurrentTime.text = elapsedTimeText

            // Although named "remaining", this is the video's full duration in whole seconds,
            // formatted the same way.
            val remainingTime = activity.binding.player.videoView.duration / 1000
            val remainingMinutes = remainingTime / 60
            val remainingSeconds = remainingTime % 60

            var remainingTimeText = "$remainingMinutes:"

            if (remainingSeconds < 10) {
                remainingTimeText += "0"
            }
            remainingTimeText += remainingSeconds
            activity.binding.player.tvDuration.text = remainingTimeText
        } catch (exception: Exception) {
            // On any failure the progress bar is set to 0, and ticking continues because the next
            // run is already posted.
            activity.binding.player.progressBar.progress = 0
        }
    }
}
