/*
 * Plays the landing content's video as a tour. onCreate sets the content, wires the skip control
 * and passes its VideoView to playTourVideo, a BaseActivity extension that the guide dialog screen
 * also calls. playTourVideo fetches the landing content through MainViewModel's repository and
 * starts playback once a video address arrives.
 */
package com.belravo.ui.videoTour

import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.lifecycle.ViewModelProvider
import app.clicks.ActionClickListener
import app.clicks.MainViewModel
import app.databinding.ActivityVideoBinding
import app.ui.BaseActivity

/**
 * The video tour: plays the landing video; skip opens onboarding.
 */
class VideoActivity : BaseActivity() {

    lateinit var binding: ActivityVideoBinding

    companion object {
        /** Read by the screen's listeners; no request code is in use. */
        const val CLASS_INIT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvSkip.setOnClickListener(ActionClickListener(this, 11))
        playTourVideo(binding.videoView)
    }
}

/** Plays the tour video, which is the landing content's video, in [videoView] once it is loaded. */
internal fun BaseActivity.playTourVideo(videoView: VideoView) {
    // A ViewModelProvider scoped to this activity returns the same MainViewModel across
    // configuration changes, and the observer stops with the activity's lifecycle.
    ViewModelProvider(this)[MainViewModel::class.java].repository.getLandingContent().observe(this) { response ->
        val video = response.data?.video
        // A null payload or an empty address leaves the view idle with no message.
        if (!video.isNullOrEmpty()) {
            videoView.setVideoURI(Uri.parse(video))
            videoView.start()
        }
    }
}
