/*
 * Reads the two extras once in onCreate, shows or hides the smart-link label and the later button
 * from them, and wires the two buttons to shared listener classes picked by a number. The fields
 * are plain Java fields through @JvmField.
 */
package com.belravo.ui.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.clicks.LinkClickListener
import app.clicks.MenuClickListener
import app.databinding.ActivityLoginBinding
import app.lordetro.CreatedSuccessfulLinkFragment
import app.lordetro.PhoneOtpFragment

/**
 * Login screen opened from the link-before-login screen with the extras SMART_LINK and FEED_LINK.
 * It offers phone sign-in (the OTP sheet) and, when it holds a fed URL, going on without login (the Publish Link sheet).
 */
class LoginActivity : AppCompatActivity(), CreatedSuccessfulLinkFragment.CreatedLinkHost {

    lateinit var binding: ActivityLoginBinding

    /** The smart link made before login; sent with the phone login. */
    @JvmField
    var link: String? = null

    /** The URL the user fed; shown by the Publish Link sheet. */
    @JvmField
    var url: String? = null

    /**
     * Starts null; nothing in this class sets it.
     */
    @JvmField
    var phoneOtpFragment: PhoneOtpFragment? = null

    @JvmField
    var publishLinkDialog: CreatedSuccessfulLinkFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        link = intent.getStringExtra("SMART_LINK")
        url = intent.getStringExtra("FEED_LINK")
        binding.tvSmartLink.text = link
        // Null and empty both hide the label, and GONE also frees its space.
        binding.tvSmartLink.visibility = if (link.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The loader starts hidden, whatever the layout sets.
        binding.progressBar.visibility = View.GONE
        // Without a fed URL, an empty one included, going on without login is not offered.
        binding.laterSignInButton.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.phoneSignInButton.setOnClickListener(LinkClickListener(this, 4))
        binding.laterSignInButton.setOnClickListener(MenuClickListener(this, 3))
    }

    companion object {
        /**
         * Always zero.
         */
        const val requestCode = 0
    }
}
