/*
 * Lets the user scrub the video with a seek bar counted in seconds. Touch-down pauses playback and
 * stops the progress ticker, drags seek live, and release seeks once more, resumes playback and
 * restarts the ticker.
 */
package app.clicks

import android.widget.SeekBar

import com.belravo.MainActivity

class VideoSeekListener constructor(private val activity: MainActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Ignores progress changes made by code, so only the user's drag seeks.
        if (fromUser) {
            activity.binding.player.videoView.seekTo(
                progress * 1000
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        activity.binding.player.videoView.removeCallbacks(activity.progressRunnable)
        activity.binding.player.videoView.pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.binding.player.videoView.seekTo(seekBar.progress * 1000)
        activity.binding.player.videoView.start()
        activity.runOnUiThread(activity.progressRunnable)
    }
}
