/*
 * Robolectric tests for the landing screen, its links, form, tour carousel and video player, and
 * for the first-start path through the video tour and onboarding, all against the shared local
 * backend. landing() builds the screen and waits until the tour adapter exists and the customer
 * list has rows, which shows that the backend's landing data has been applied. Other helpers read
 * the next started intent and wait for the login sheet's view. Tests drive views by clicks or by
 * calling listeners through Robolectric shadows, then drain the main looper before checking
 * visibility, texts and intents.
 */
package com.belravo

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.ItemAppTourBinding
import app.config.AppConfig
import backend.BackendServer
import app.lordetro.LoginFragment
import com.belravo.common.OpenInAppApplication
import com.belravo.ui.faq.FaqActivity
import com.belravo.ui.loginOptionLinkGenerate.GenerateLinkBeforeLoginActivity
import com.belravo.ui.onboarding.OnBoardingActivity
import com.belravo.ui.videoTour.VideoActivity
import com.belravo.ui.videoTour.VideoGuideDialogActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.WebEngage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.net.HttpURLConnection
import java.net.URL

/**
 * The landing screen, the video tour and onboarding, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LandingTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Runs before every test so that the landing reads the backend URL; the first-launch flag
        // is written false.
        backend = AppHost.useBackend()
    }

    /** Launches the landing screen and waits until the landing content has filled it. */
    private fun landing(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for customer rows as well as the tour adapter means the landing answer has been
        // bound, not just that the adapters exist.
        AppHost.waitUntil { activity.tourAdapter != null && activity.binding.customerList.childCount > 0 }
        return activity
    }

    /**
     * Each call takes one intent off the shadow's queue of started activities.
     */
    private fun nextStarted(activity: MainActivity): Intent = shadowOf(activity).nextStartedActivity

    private fun loginSheet(activity: MainActivity): LoginFragment {
        // The sheet is added asynchronously, so the wait is for its view and not only for the tag.
        // After that the cast and requireView calls can succeed.
        AppHost.waitUntil { activity.supportFragmentManager.findFragmentByTag("Login Modes")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("Login Modes") as LoginFragment
    }

    @Test
    fun appStartSetsUpAnalyticsAndPushToken() {
        val context = RuntimeEnvironment.getApplication()
        // The manifest must have a launcher entry, and it must point at MainActivity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // The registration id is set asynchronously, so the checks on the token below run only
        // after it is present.
        AppHost.waitUntil { WebEngage.get().registrationID != null }

        assertTrue(context is OpenInAppApplication)
        assertTrue(activity.binding.etFeedLink.isShown)
        assertEquals(context, WebEngage.get().context)
        // The token task's result must be the same value that reached WebEngage and the FCM_TOKEN
        // preference.
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(token, WebEngage.get().registrationID)
        assertEquals(token, AppConfig.getInstance().preferences.getString("FCM_TOKEN", null))
    }

    @Test
    fun landingContentIsShown() {
        val activity = landing()
        val b = activity.binding
        val shown = AppHost.shownTexts(activity.window.decorView)
        // The texts come from the backend's landing content; each of the three lists holds three
        // items.
        assertTrue(shown.toString(), shown.containsAll(listOf("Weekend Science Club", "42K", "Paste a long link",
            "Neighbourhood Bakery", "Daily menu")))
        assertEquals(3, b.influencerList.adapter!!.itemCount)
        assertEquals(3, b.productTourList.adapter!!.itemCount)
        assertEquals(3, b.customerList.adapter!!.itemCount)

        // The first tour step shows its two icons, loaded from the backend.
        val tour = ItemAppTourBinding.bind(b.productTourList.getChildAt(0))
        // The first child is the first tour step, because the carousel starts at position 0.
        assertEquals(2, tour.rvAppTourStepIcon.adapter!!.itemCount)
        // Icons are loaded asynchronously, so the wait needs both icon rows and a drawable on the
        // first icon.
        AppHost.waitUntil { tour.rvAppTourStepIcon.childCount == 2 &&
            tour.rvAppTourStepIcon.getChildAt(0).findViewById<ImageView>(R.id.iv_step_icon).drawable != null }

        // Each image view carries its source URL in its tag, so media paths are checked there; the
        // video's URI is read from the VideoView shadow.
        val media = backend.baseUrl() + "media/"
        assertEquals(View.VISIBLE, b.bannerGif.visibility)
        assertEquals(media + "banner.gif", b.bannerGif.tag)
        assertEquals(View.VISIBLE, b.howItWorkGif.visibility)
        assertEquals(media + "how-it-works.gif", b.howItWorkGif.tag)
        AppHost.waitUntil { b.bannerGif.drawable != null && b.player.videoViewThumbnail.drawable != null }
        assertEquals(View.VISIBLE, b.player.videoViewThumbnail.visibility)
        assertEquals(media + "video-thumbnail.png", b.player.videoViewThumbnail.tag)
        assertEquals(media + "tour.mp4", shadowOf(b.player.videoView).videoURIString)

        // The progress dialog is gone once the landing content has loaded.
        assertFalse(activity.progressDialog!!.isShowing)
        assertEquals("910000000000", AppConfig.getInstance().getSupportContact())
    }

    @Test
    fun emptySpacedInvalidOrOfflineFeedLinkIsRefused() {
        val activity = landing()
        val b = activity.binding
        // Sets the text, taps submit and drains the looper. It returns the error text while the
        // error view is visible, and an empty string once it is hidden.
        fun submit(text: String): String {
            b.etFeedLink.setText(text)
            b.btnSubmitLink.performClick()
            AppHost.waitUntil { true }
            return if (b.tvErrorText.visibility == View.VISIBLE) b.tvErrorText.text.toString() else ""
        }
        // Each input fails a different check: blank text, a space inside the link, and text that
        // is not a URL.
        assertEquals(activity.getString(R.string.enter_valid_url), submit("   "))
        assertEquals(activity.getString(R.string.enter_space_error), submit("https://example.com/a b"))
        assertEquals(activity.getString(R.string.invalid_url), submit("not-a-link"))
        // Typing again clears the error.
        b.etFeedLink.append("x")
        assertEquals(View.GONE, b.tvErrorText.visibility)

        // Offline, a valid link shows no inline error; a toast appears instead, and no login sheet
        // is added.
        AppHost.goOffline()
        assertEquals("", submit("https://example.com/offline"))
        assertEquals(activity.getString(R.string.internet), ShadowToast.getTextOfLatestToast())
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("Login Modes"))
    }

    @Test
    fun goodFeedLinkOpensLoginSheetWithGenerateWithoutLogin() {
        val activity = landing()
        // Typed without a scheme, as the app's URL check accepts it.
        val link = "www.bakery.example.com/menu/weekend"
        // Submitting a valid link asks the backend for a smart link and then opens the login
        // sheet.
        activity.binding.etFeedLink.setText(link)
        activity.binding.btnSubmitLink.performClick()

        // The sheet carries the smart link that the backend made for the typed link.
        val sheet = loginSheet(activity)
        assertEquals(link, sheet.link)
        assertTrue(sheet.url!!, sheet.url!!.startsWith("https://") && sheet.url != link)
        // The smart link, opened on the backend, sends the visitor to the typed link over http.
        val visit = URL(backend.baseUrl() + "l/" + sheet.url!!.removePrefix("https://")).openConnection() as HttpURLConnection
        visit.instanceFollowRedirects = false
        assertEquals("http://$link", visit.getHeaderField("Location"))
        assertEquals(View.GONE, activity.binding.rlLoader.visibility)
        // Before login, the sheet offers to generate the link without login and hides the later
        // sign-in button.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.tv_generate_url_without_login).visibility)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.later_sign_in_button).visibility)
    }

    @Test
    fun landingLinksOpenTheirPages() {
        val activity = landing()
        val b = activity.binding
        // Every click here must start an ACTION_VIEW intent; its URI is returned for comparison.
        fun opened(view: View): String {
            view.performClick()
            val intent = nextStarted(activity)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            return intent.dataString!!
        }
        assertEquals("https://brand.example/twitter", opened(b.ivTwitter))
        assertEquals("https://links.example/facebook", opened(b.ivFacebook))
        assertEquals("https://www.instagram.com/sampleprofile/", opened(b.ivInstagram))
        // The privacy and terms text holds its links as ClickableSpans. Clicked in span order,
        // they open privacy first and then terms.
        val spans = (b.tvPrivacyTerms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val pages = spans.map { it.onClick(b.tvPrivacyTerms); nextStarted(activity).dataString }
        assertEquals(listOf("https://company.example/privacy-policy", "https://company.example/terms-of-use"), pages)

        // The support email opens a SENDTO mail intent with the subject Support already filled in.
        b.tvSupportEmail.performClick()
        val mail = nextStarted(activity)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@company.example", mail.dataString)
        assertEquals("Support", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        b.btnFaq.performClick()
        assertEquals(FaqActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun tourCarouselAndFooterLinkField() {
        val activity = landing()
        val b = activity.binding
        val tours = b.productTourList.layoutManager as LinearLayoutManager
        // The carousel scrolls on the next looper pass, so the first visible position is read only
        // after a drain.
        fun first(): Int { AppHost.waitUntil { true }; return tours.findFirstVisibleItemPosition() }
        assertEquals(0, first())
        b.ivTourNext.performClick()
        assertEquals(1, first())
        b.ivTourNext.performClick()
        // Two more taps on next leave the carousel at index 2, the last of the three steps, so
        // next does not wrap around.
        b.ivTourNext.performClick()
        assertEquals(2, first())
        b.ivTourPrevious.performClick()
        assertEquals(1, first())

        val footer = b.footer
        // The footer has its own field and error view; submitting it empty shows the same error as
        // the main field.
        footer.btnSubmit.performClick()
        AppHost.waitUntil { true }
        assertEquals(activity.getString(R.string.enter_valid_url), footer.tvErrorText.text.toString())
        assertEquals(View.VISIBLE, footer.tvErrorText.visibility)
        // Setting text in the footer field hides its error, as on the main field.
        footer.etFeedLink.setText("https://www.example.com/footer")
        assertEquals(View.GONE, footer.tvErrorText.visibility)
        footer.btnSubmit.performClick()
        assertEquals("https://www.example.com/footer", loginSheet(activity).link)
    }

    @Test
    fun landingVideoPlaysPausesSeeksAndResets() {
        val activity = landing()
        val player = activity.binding.player
        val video: ShadowVideoView = shadowOf(player.videoView)
        // A duration of 95 000 ms is 95 s, so the seek bar's max becomes 95 and the duration reads
        // 1:35. Calling onPrepared by hand takes the place of the player becoming ready.
        video.setDuration(95_000)
        video.onPreparedListener.onPrepared(null)
        assertEquals(View.GONE, player.videoViewThumbnail.visibility)
        assertEquals(View.VISIBLE, player.ivVideoPlay.visibility)

        player.ivVideoPlay.performClick()
        AppHost.waitUntil { true }
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertEquals(View.VISIBLE, player.ivVideoPause.visibility)
        assertEquals(View.GONE, player.ivVideoPlay.visibility)
        assertEquals(View.GONE, player.videoViewThumbnail.visibility)
        assertEquals(95, player.progressBar.max)
        assertEquals(listOf("0:00", "1:35"), listOf(player.tvCurrentTime.text.toString(), player.tvDuration.text.toString()))

        // Dragging the seek bar to 1:05.
        val seek = shadowOf(player.progressBar).onSeekBarChangeListener
        // Starting a drag pauses the video. Stopping resumes it at the dragged second, 65 × 1000 =
        // 65 000 ms, shown as 1:05.
        seek.onStartTrackingTouch(player.progressBar)
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        player.progressBar.progress = 65
        seek.onProgressChanged(player.progressBar, 65, true)
        seek.onStopTrackingTouch(player.progressBar)
        AppHost.waitUntil { true }
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertEquals(65_000, player.videoView.currentPosition)
        assertEquals("1:05", player.tvCurrentTime.text.toString())

        // Pause swaps the buttons back, showing play and hiding pause.
        player.ivVideoPause.performClick()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        assertEquals(View.VISIBLE, player.ivVideoPlay.visibility)
        assertEquals(View.GONE, player.ivVideoPause.visibility)

        // The media cannot play here: the completion listener the landing observer set is driven.
        player.ivVideoPlay.performClick()
        // Completion resets the position, the seek bar and the clock to zero and brings the play
        // button back.
        video.onCompletionListener.onCompletion(null)
        AppHost.waitUntil { true }
        assertEquals(0, player.videoView.currentPosition)
        assertEquals(0, player.progressBar.progress)
        assertEquals("0:00", player.tvCurrentTime.text.toString())
        assertEquals(View.VISIBLE, player.ivVideoPlay.visibility)
        assertEquals(View.GONE, player.ivVideoPause.visibility)
    }

    @Test
    fun firstStartShowsVideoTourThenOnboardingThenLinkBeforeLogin() {
        // Overrides setUp so that this launch counts as the first start.
        AppHost.useBackend(firstLaunch = true)
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val first = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // On a first start, MainActivity at once starts VideoActivity.
        val tourIntent = nextStarted(first)
        assertEquals(VideoActivity::class.java.name, tourIntent.component!!.className)
        val tour = Robolectric.buildActivity(VideoActivity::class.java, tourIntent).setup().get()
        tour.binding.tvSkip.performClick()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(tour).nextStartedActivity.component!!.className)
        // Skipping the video logs an analytics event, which must be the last one tracked.
        assertEquals("Video skip Button Clicked", WebEngage.get().analytics().trackedEvents.last().name)

        // Robolectric does not launch started intents by itself, so onboarding is built here
        // directly.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = onboarding.binding.viewPager
        val pages = mutableListOf(pager.currentItem)
        // Two taps on next move the pager from page 0 to 1 to 2; the looper is drained before each
        // page is read.
        repeat(2) {
            onboarding.binding.btnNext.performClick()
            AppHost.waitUntil { true }
            pages += pager.currentItem
        }
        assertEquals(listOf(0, 1, 2), pages)
        assertTrue(AppHost.shownTexts(pager).contains(onboarding.getString(R.string.onboarding_title_track)))
        // Nothing is started until next is tapped on the last page.
        assertEquals(null, shadowOf(onboarding).nextStartedActivity)
        onboarding.binding.btnNext.performClick()
        assertEquals(GenerateLinkBeforeLoginActivity::class.java.name,
            shadowOf(onboarding).nextStartedActivity.component!!.className)
        // The next start shows the landing.
        val again = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Once the first start is over, the launcher stays on the landing and starts nothing.
        assertEquals(null, shadowOf(again).nextStartedActivity)

        val guide = Robolectric.buildActivity(VideoGuideDialogActivity::class.java).setup().get()
        // The close icon finishes the guide activity.
        guide.binding.ivClose.performClick()
        assertTrue(guide.isFinishing)
    }
}
