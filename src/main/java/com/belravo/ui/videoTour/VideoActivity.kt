package com.belravo.ui.videoTour

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.clicks.ActionClickListener
import app.clicks.MainViewModel
import app.databinding.ActivityVideoBinding
import app.ui.BaseActivity

/**
 * The video tour: plays the landing video; skip opens onboarding.
 */
class VideoActivity : BaseActivity() {

    lateinit var binding: ActivityVideoBinding

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvSkip.setOnClickListener(ActionClickListener(this, 11))
        // The tour video is the landing content's video.
        viewModel.repository.getLandingContent().observe(this) { response ->
            val video = response.data?.video
            if (!video.isNullOrEmpty()) {
                binding.videoView.setVideoURI(Uri.parse(video))
                binding.videoView.start()
            }
        }
    }
}
