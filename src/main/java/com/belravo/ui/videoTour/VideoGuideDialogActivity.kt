package com.belravo.ui.videoTour

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.clicks.MainViewModel
import app.clicks.MenuClickListener
import app.databinding.ActivityVideoGuideDialogBinding
import app.ui.BaseActivity

/**
 * The landing video played again in a dialog-styled screen; the close icon finishes it.
 */
class VideoGuideDialogActivity : BaseActivity() {

    lateinit var binding: ActivityVideoGuideDialogBinding

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoGuideDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener(MenuClickListener(this, 4))
        viewModel.repository.getLandingContent().observe(this) { response ->
            val video = response.data?.video
            if (!video.isNullOrEmpty()) {
                binding.videoView.setVideoURI(Uri.parse(video))
                binding.videoView.start()
            }
        }
    }
}
