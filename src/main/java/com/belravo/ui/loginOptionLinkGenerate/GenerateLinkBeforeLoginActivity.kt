/*
 * Inflates the layout and wires three controls to shared listener classes picked by a number; the
 * generate button's listener does the work. The view model is exposed as a Lazy, so it is created
 * only when first read through getValue() and then kept across configuration changes.
 */
package com.belravo.ui.loginOptionLinkGenerate

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.adapter.MultiActionClickListener
import app.clicks.ActionClickListener
import app.databinding.GenerateLinkBinding
import app.ui.BaseActivity
import app.viewmodel.GenerateLinkViewModel
import com.belravo.R

/**
 * Makes a smart link before sign-in: the user pastes a URL and MultiActionClickListener 7 checks
 * it and calls `createLinkWithoutLogin`. The screen can also replay the video tour and go to login.
 */
class GenerateLinkBeforeLoginActivity : BaseActivity() {

    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var binding: GenerateLinkBinding

    companion object {
        /** Read by the screen's listeners; no request code is in use. */
        const val CLASS_INIT = 0
    }

    /** Read from Java as the lazy itself (`viewModel.getValue()`). */
    @JvmField
    val viewModel: Lazy<GenerateLinkViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GenerateLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.llBtnGenerateLink.setOnClickListener(MultiActionClickListener(this, 7))
        binding.ivPlayVideo.setOnClickListener(ActionClickListener(this, 9))
        // Fully qualified because the imported ActionClickListener is a different class, from
        // app.clicks.
        binding.tvLogin.setOnClickListener(app.ui.clicks.ActionClickListener(this, 4))
    }

    /**
     * True selects the normal field background; false the error background.
     */
    fun updateFieldBackground(view: AppCompatEditText, isValid: Boolean) {
        // For example, a valid URL gets fill_blue_round_30_corner and an invalid one gets
        // bg_item_feed_link_error.
        val resId = if (isValid) R.drawable.fill_blue_round_30_corner else R.drawable.bg_item_feed_link_error
        view.background = ContextCompat.getDrawable(this, resId)
    }
}
