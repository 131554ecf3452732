/*
 * Shows the landing video again in a dialog-styled screen. It sets its binding as content and
 * gives the close icon a MenuClickListener bound to this activity. It then hands its VideoView to
 * playTourVideo, the same loader the video tour screen uses.
 */
package com.belravo.ui.videoTour

import android.os.Bundle
import app.clicks.MenuClickListener
import app.databinding.ActivityVideoGuideDialogBinding
import app.ui.BaseActivity

/**
 * The landing video played again in a dialog-styled screen; the close icon finishes it.
 */
class VideoGuideDialogActivity : BaseActivity() {

    lateinit var binding: ActivityVideoGuideDialogBinding

    companion object {
        /** Read by the screen's listeners; no request code is in use. */
        const val requestCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoGuideDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener(MenuClickListener(this, 4))
        playTourVideo(binding.videoView)
    }
}
