/*
 * Runs the landing screen. onCreate inflates ActivityMainBinding and wires the link fields,
 * footer, tour arrows, social icons and video controls to listener classes that receive this
 * activity; then it starts loading the landing content. CallbackAdapter observes that content,
 * fills the screen, sets tourAdapter and dismisses progressDialog. A footer link is checked by
 * submit and sent by submitLink, and the smart link that comes back opens LoginFragment.
 * playVideo, pauseVideo and resetVideo drive the player with progressRunnable, which is removed
 * before each post and on pause so that only one ticker runs.
 */
package com.belravo

import android.app.ProgressDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.adapter.AppTourAdapter
import app.assetpack.ViewUtils
import app.callbacks2.CallbackAdapter
import app.clicks.ActionClickListener
import app.clicks.ButtonClickListener
import app.clicks.FeedLinkTextWatcher
import app.clicks.FooterLinkTextWatcher
import app.clicks.LinkClickListener
import app.clicks.MainViewModel
import app.clicks.MenuClickListener
import app.clicks.NextOrShareClickListener
import app.clicks.PrivacyClickableSpan
import app.clicks.ProgressTickerRunnable
import app.clicks.SupportClickListener
import app.clicks.TermsClickableSpan
import app.clicks.VideoSeekListener
import app.config.AppConfig
import app.databinding.ActivityMainBinding
import app.dialog.LoginConstants
import app.lordetro.LoginFragment
import app.ui.BaseActivity
import app.viewmodel.GenerateLinkViewModel
import com.belravo.models.LandingItemDataModel
import com.belravo.models.SmartUrlRequestModel
import com.belravo.ui.videoTour.VideoActivity
import results.LandingResponse

/**
 * The landing screen: paste a long link, see the video, tour, influencers and customers from
 * `landingScreenContent`, and reach the FAQ, the social pages and support.
 */
class MainActivity : BaseActivity(), LoginFragment.Callbacks {

    /**
     * Set first thing in onCreate; the listeners and progressRunnable read it, so nothing may
     * touch it before then.
     */
    lateinit var binding: ActivityMainBinding

    companion object {
        /** Read by the screen's listeners; no request code is in use. */
        const val requestCode = 0
        const val REQUEST_CODE = 0
        const val CLASS_INIT = 0
    }

    /**
     * Scoped to this activity through viewModels, so the same instance survives rotation; its
     * repository supplies the landing content.
     */
    private val viewModel: MainViewModel by viewModels()

    /** Makes the smart link for a submitted URL (`createLinkWithoutLogin`). */
    private val generateLinkViewModel: GenerateLinkViewModel by viewModels()

    /** The landing content; CallbackAdapter fills the screen from it. */
    private lateinit var landingContent: LiveData<LandingResponse<LandingItemDataModel>>

    /** Shown while the landing content loads; CallbackAdapter dismisses it. */
    @JvmField
    var progressDialog: ProgressDialog? = null

    /** The product tour carousel's adapter, set by CallbackAdapter. */
    @JvmField
    var tourAdapter: AppTourAdapter? = null

    /** Updates the video's time labels every 500 ms while playing, on the video view's handler. */
    val progressRunnable: Runnable by lazy { ProgressTickerRunnable(binding.player.videoView.handler, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation comes before any wiring, since every step below reads binding.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each listener class gets this activity and an int. The same class is reused on several
        // views with different ints, so each int has to stay paired with its view.
        binding.btnSubmitLink.setOnClickListener(ButtonClickListener(this, 0))
        binding.btnFaq.setOnClickListener(ButtonClickListener(this, 1))
        binding.etFeedLink.addTextChangedListener(FeedLinkTextWatcher(this))
        binding.footer.etFeedLink.addTextChangedListener(FooterLinkTextWatcher(this))
        binding.footer.btnSubmit.setOnClickListener(NextOrShareClickListener(this, 1))
        binding.ivTourNext.setOnClickListener(NextOrShareClickListener(this, 0))
        binding.ivTourPrevious.setOnClickListener(SupportClickListener(this, 0))
        binding.tvSupportEmail.setOnClickListener(SupportClickListener(this, 1))
        binding.ivTwitter.setOnClickListener(ActionClickListener(this, 0))
        binding.ivFacebook.setOnClickListener(LinkClickListener(this, 0))
        binding.ivInstagram.setOnClickListener(MenuClickListener(this, 0))
        setupPrivacyTerms()

        binding.player.ivVideoPlay.setOnClickListener { playVideo() }
        binding.player.ivVideoPause.setOnClickListener { pauseVideo() }
        binding.player.progressBar.setOnSeekBarChangeListener(VideoSeekListener(this))

        // Content is requested on every onCreate, re-creation included, while the video tour below
        // opens only on a fresh start.
        loadLandingContent()
        // Until onboarding clears IS_FIRST_TIME_LAUNCH, a start (not a re-creation) shows the video tour first.
        if (savedInstanceState == null && AppConfig.getInstance().preferences.getBoolean("IS_FIRST_TIME_LAUNCH", true)) {
            startActivity(Intent(this, VideoActivity::class.java))
        }
    }

    /** Requests the landing content behind a progress dialog. */
    private fun loadLandingContent() {
        // Shown before the request starts so it covers the whole load.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.loading))
            show()
        }
        // Kept in landingContent because setupVideo later reads its current value.
        landingContent = viewModel.repository.getLandingContent()
        // Observed with this activity as owner, so updates stop once the activity is destroyed.
        landingContent.observe(this, CallbackAdapter(this, 0))
    }

    /** "Privacy Policy" and "Terms of Use" in the footer text open their pages. */
    private fun setupPrivacyTerms() {
        val privacy = getString(R.string.privacy_policy)
        val terms = getString(R.string.terms_of_use)
        // The formatted text must contain both phrases; if either is missing, its index is -1 and
        // setSpan throws.
        val text = SpannableString(getString(R.string.privacy_terms, privacy, terms))
        val privacyStart = text.indexOf(privacy)
        // lastIndexOf picks the final occurrence, so the span stays on the placeholder even when
        // the terms text also appears earlier.
        val termsStart = text.lastIndexOf(terms)
        text.setSpan(PrivacyClickableSpan(this), privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(TermsClickableSpan(this), termsStart, termsStart + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPrivacyTerms.text = text
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        binding.tvPrivacyTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Loads the landing video and its thumbnail; playback waits for the play button. */
    fun setupVideo() {
        // Does nothing until the landing content has arrived with data.
        val data = landingContent.value?.data ?: return
        val player = binding.player
        // With an empty video link the player gets no source, but the thumbnail and play button
        // are still shown.
        if (!ViewUtils.isEmptyText(data.video)) {
            player.videoView.setVideoURI(Uri.parse(data.video))
        }
        ViewUtils.loadImage(player.videoViewThumbnail, data.video_thumbnail)
        ViewUtils.show(player.videoViewThumbnail)
        ViewUtils.show(player.ivVideoPlay)
        ViewUtils.hide(player.ivVideoPause)
    }

    /** Starts the video and the time-label ticker. */
    private fun playVideo() {
        val player = binding.player
        // duration is in milliseconds while the seek bar counts seconds: 95400 ms gives a max of
        // 95.
        player.progressBar.max = player.videoView.duration / 1000
        player.videoView.start()
        ViewUtils.hide(player.videoViewThumbnail)
        ViewUtils.hide(player.ivVideoPlay)
        ViewUtils.show(player.ivVideoPause)
        // Removing before posting keeps only one ticker queued when play is tapped repeatedly.
        binding.player.videoView.removeCallbacks(progressRunnable)
        binding.player.videoView.post(progressRunnable)
    }

    /** Pauses the video and stops the ticker. */
    private fun pauseVideo() {
        binding.player.videoView.pause()
        // Removing the ticker stops the time labels from updating while paused.
        binding.player.videoView.removeCallbacks(progressRunnable)
        ViewUtils.hide(binding.player.ivVideoPause)
        ViewUtils.show(binding.player.ivVideoPlay)
    }

    /** Returns the player to its start: ticker stopped, position, seek bar and label at zero. */
    fun resetVideo() {
        binding.player.videoView.removeCallbacks(progressRunnable)
        // Position, seek bar and label are reset together so they all agree at zero.
        binding.player.videoView.seekTo(0)
        binding.player.progressBar.progress = 0
        binding.player.tvCurrentTime.text = getString(R.string.zero_time)
    }

    /** Marks the field as valid (grey line) or in error (red line). */
    fun setInputState(field: AppCompatEditText, valid: Boolean) {
        val color = ContextCompat.getColor(this, if (valid) R.color.input_valid else R.color.input_error)
        // Only the underline tint changes; the text and any error label are left alone.
        field.backgroundTintList = ColorStateList.valueOf(color)
    }

    /** Marks the field's state and, when it is in error, moves the focus to it. */
    fun focusField(field: AppCompatEditText, valid: Boolean) {
        setInputState(field, valid)
        if (!valid) field.requestFocus()
    }

    /**
     * Asks `createLinkWithoutLogin` for a smart link to [link], then opens the login sheet with the
     * smart link as `URL` and the typed link as `LINK`, so "generate without login" shows it.
     */
    fun submitLink(link: String) {
        // Every call sends its own request and adds an observer tied to this activity's lifecycle.
        generateLinkViewModel.generateLink(SmartUrlRequestModel(link)).observe(this) { model ->
            ViewUtils.hide(binding.rlLoader)
            val smartLink = model?.data?.smart_link
            // Both conditions must hold: status 1 with an empty link still counts as a failure.
            // The toast falls back to the generic text when the model or its message is null.
            if (model?.status != 1 || smartLink.isNullOrEmpty()) {
                Toast.makeText(this, model?.message ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                return@observe
            }
            // This activity is passed in as the fragment's Callbacks.
            val fragment = LoginFragment(this)
            fragment.arguments = Bundle().apply {
                putString("URL", smartLink)
                putString("LINK", link)
            }
            fragment.show(supportFragmentManager, "Login Modes")
        }
    }

    /**
     * Submits the footer link field. A non-empty [link] is used in place of the field's text; a
     * non-empty [error] is shown under the field instead of submitting.
     */
    fun submit(link: String, error: String) {
        val footer = binding.footer
        // Example: link "" with the field holding " example.com " gives "example.com"; a link of
        // "a.com" ignores the field.
        val url = link.ifEmpty { footer.etFeedLink.text?.toString().orEmpty().trim() }
        // Checks run in order and the first match wins: "my site.com" fails the space check before
        // the URL pattern is tried. Spaces are checked after trimming, so only inner spaces count.
        val message = when {
            error.isNotEmpty() -> error
            url.isEmpty() -> getString(R.string.enter_valid_url)
            url.contains(" ") -> getString(R.string.enter_space_error)
            !LoginConstants.isValidUrl(url) -> getString(R.string.invalid_url)
            else -> null
        }
        // On an error the loader is never shown and no request is sent.
        if (message != null) {
            footer.tvErrorText.visibility = View.VISIBLE
            footer.tvErrorText.text = message
            focusField(footer.etFeedLink, false)
            return
        }
        // Shown here and hidden by submitLink's observer once the answer arrives.
        ViewUtils.show(binding.rlLoader)
        submitLink(url)
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticker when the screen leaves the foreground; playback itself is not paused
        // here.
        binding.player.videoView.removeCallbacks(progressRunnable)
    }
}
