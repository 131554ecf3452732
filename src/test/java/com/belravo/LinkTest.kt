/*
 * Drives link creation end to end under Robolectric, against the BackendServer that
 * AppHost.useBackend hands back: each test logs a phone number in through the API, builds
 * DashboardActivity and walks the New Link, customise and Publish Link bottom sheets, which are
 * found by their fragment tags. The helpers are called in a fixed order. logIn must run before the
 * dashboard is built, and newLink returns the customise sheet that publish then takes. The tests
 * share the stored access token in AppConfig and the main looper, whose clock they advance to
 * finish the availability countdowns. Other tests cover token refresh and logout, the Publish Link
 * actions and link generation before login.
 */
package com.belravo

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.dialog.LoginConstants
import app.lordetro.CreatedSuccessfulLinkFragment
import app.lordetro.GenerateNewLinkFragment
import app.lordetro.LordeTroFragment
import app.network.ApiClient
import backend.BackendServer
import com.belravo.models.CreateLinkRequestModel
import com.belravo.models.LoginRequestModel
import com.belravo.models.SendOtpRequestModel
import com.belravo.models.VerifyOtpRequestModel
import com.belravo.ui.dashboard.DashboardActivity
import com.belravo.ui.login.LoginActivity
import com.belravo.ui.loginOptionLinkGenerate.GenerateLinkBeforeLoginActivity
import com.belravo.ui.norbeVik.NorbeVikActivity
import com.belravo.ui.videoTour.VideoGuideDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A new link, customising and publishing it, the Publish Link sheet, a link before login. */
@RunWith(RobolectricTestRunner::class)
class LinkTest {
    /**
     * Replaced before every test in setUp; the tests use it to read the SMS sent to a number and
     * to change how long issued tokens live.
     */
    private lateinit var backend: BackendServer
    /**
     * A getter, so the current Robolectric application is fetched on every use rather than
     * captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before each test, so every test talks to the server AppHost supplies at that
        // moment.
        backend = AppHost.useBackend()
    }

    /** Phone login straight through the API, session saved the way the app saves it. */
    private fun logIn(mobile: String) {
        val api = ApiClient.getApiService()
        api.sendMobileOtp(SendOtpRequestModel(mobile)).execute()
        // The OTP is taken as the text after the last space of the SMS the backend recorded for
        // this number; the !! fails the test if no SMS was sent.
        val otp = backend.lastSms(mobile)!!.substringAfterLast(' ')
        api.verifyMobileOtp(VerifyOtpRequestModel(mobile, otp)).execute()
        // The login call passes "User" as the name, "otp" as the mode and empty strings for every
        // other field; body()!! fails the test on an error response.
        val login = api.login(LoginRequestModel(mobile, "User", "otp", "", "", "", "", "", "", "", "", "", ""))
            .execute().body()!!
        // Persists the response the way the app does, so screens built afterwards find a session.
        LoginConstants.saveLoginData(login)
        // Polls until the stored token equals the one in the response, so nothing later runs
        // before the session is actually readable.
        AppHost.waitUntil { AppConfig.getInstance().getAccessToken() == login.data?.token }
    }

    private fun dashboard(mobile: String): DashboardActivity {
        // Login comes first so the activity is created with a session already stored; setup() then
        // drives it through create, start and resume.
        logIn(mobile)
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    /**
     * The safe cast yields null both when no fragment has the tag and when it has another type,
     * which lets waitUntil conditions poll it without throwing.
     */
    private inline fun <reified T> DashboardActivity.sheet(tag: String): T? =
        supportFragmentManager.findFragmentByTag(tag) as? T

    /** New link button -> New Link sheet -> URL typed, Generate -> the customise sheet. */
    private fun DashboardActivity.newLink(url: String): LordeTroFragment {
        binding.tvNewLink.performClick()
        // Waits for the sheet's dialog to be showing, not merely for the fragment to exist,
        // because its binding is clicked right after.
        AppHost.waitUntil { sheet<GenerateNewLinkFragment>("New Link")?.dialog?.isShowing == true }
        val newLink = sheet<GenerateNewLinkFragment>("New Link")!!
        newLink.binding.etFeedLink.setText(url)
        newLink.binding.llBtnGenerateLink.performClick()
        // Generate opens a second sheet under its own tag; the New Link sheet is not used again.
        AppHost.waitUntil { sheet<LordeTroFragment>("Generating Link")?.dialog?.isShowing == true }
        // The type argument is inferred from the declared return type, LordeTroFragment.
        return sheet("Generating Link")!!
    }

    /** Publish on the customise sheet -> the Publish Link sheet. */
    private fun DashboardActivity.publish(customise: LordeTroFragment): CreatedSuccessfulLinkFragment {
        // Publish sends the customised link; the Publish Link sheet appears only once that call
        // has returned.
        customise.binding.llBtnPublish.performClick()
        AppHost.waitUntil { sheet<CreatedSuccessfulLinkFragment>("Publish Link")?.dialog?.isShowing == true }
        return sheet("Publish Link")!!
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private fun shown(view: View) = view.visibility == View.VISIBLE

    /** Lets a 5 s availability countdown run out. */
    private fun countdownEnds() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

    @Test
    fun newLinkSheetValidatesAndOpensCustomiseSheet() {
        // Each test uses its own mobile number, so links and sessions from other tests are not
        // mixed in.
        val activity = dashboard("9876500001")
        activity.binding.tvNewLink.performClick()
        AppHost.waitUntil { activity.sheet<GenerateNewLinkFragment>("New Link")?.dialog?.isShowing == true }
        val sheet = activity.sheet<GenerateNewLinkFragment>("New Link")!!
        // The same sheet is reused for each case and its single error view is overwritten on every
        // click: an empty field, a URL with a space and text with no scheme each map to a
        // different string resource.
        for ((input, error) in listOf("" to R.string.enter_valid_url, "https://a b.example" to R.string.enter_space_error,
                "shop-example" to R.string.invalid_url)) {
            sheet.binding.etFeedLink.setText(input)
            sheet.binding.llBtnGenerateLink.performClick()
            assertEquals(app.getString(error), sheet.binding.tvErrorText.text.toString())
        }

        // A valid URL replaces the error case and moves on to the customise sheet.
        sheet.binding.etFeedLink.setText("https://shop.example/summer-sale")
        sheet.binding.llBtnGenerateLink.performClick()
        AppHost.waitUntil { activity.sheet<LordeTroFragment>("Generating Link")?.dialog?.isShowing == true }
        val customise = activity.sheet<LordeTroFragment>("Generating Link")!!
        val texts = AppHost.shownTexts(customise.binding.root)
        // The customise sheet shows the fed URL somewhere among its visible texts, so the check
        // searches all of them.
        assertTrue(texts.toString(), texts.contains("https://shop.example/summer-sale"))
        assertTrue(customise.binding.tvProducedLinkUrl.text.startsWith("https://go.example/"))
        // The suffix field starts out holding the last path segment of the produced link.
        assertEquals(customise.binding.tvProducedLinkUrl.text.toString().substringAfterLast('/'), customise.binding.etFeedSuffix.text.toString())
        // The domain picker offers three domains; the second one is tapped in the next test.
        assertEquals(3, customise.binding.rvDomainOption.adapter!!.itemCount)
    }

    @Test
    fun customiseChecksAvailabilityAndPublishes() {
        val activity = dashboard("9876500002")
        val sheet = activity.newLink("https://shop.example/winter")
        // The produced link is filled in asynchronously; the suffix edits below depend on it being
        // there.
        AppHost.waitUntil { sheet.binding.tvProducedLinkUrl.text.isNotEmpty() }

        // Another link's suffix is not available, and Publish is disabled.
        val other = ApiClient.getApiService().createLink(CreateLinkRequestModel(null, "https://shop.example/fall"))
            .execute().body()!!.data!!.url_suffix
        sheet.binding.etFeedSuffix.setText(other)
        // Idles past the 5 s check countdown, after which the availability answer arrives.
        countdownEnds()
        AppHost.waitUntil { shown(sheet.binding.tvNotAvailableSuffix) }
        // Publish stays disabled while the suffix is taken.
        assertTrue(!sheet.binding.llBtnPublish.isEnabled)

        sheet.binding.etFeedSuffix.setText("winter-deals")
        // A single idle runs the text-change callbacks without advancing the clock, so the
        // countdown is caught while it is still running.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(sheet.binding.tvCheckingSuffixTimer))
        assertTrue(sheet.binding.tvCheckingSuffixTimer.text.startsWith("0:"))
        countdownEnds()
        AppHost.waitUntil { shown(sheet.binding.tvAvailableSuffix) }
        assertTrue(sheet.binding.llBtnPublish.isEnabled)
        // Once the new suffix is available, the produced link is rebuilt as the default domain
        // followed by that suffix.
        assertEquals("https://go.example/winter-deals", sheet.binding.tvProducedLinkUrl.text.toString())

        // A prefix is checked with its own countdown and slots in before the suffix, giving
        // domain, prefix, suffix.
        sheet.binding.etFeedPrefix.setText("shop")
        countdownEnds()
        AppHost.waitUntil { shown(sheet.binding.tvAvailablePrefix) }
        assertEquals("https://go.example/shop/winter-deals", sheet.binding.tvProducedLinkUrl.text.toString())

        val domains = sheet.binding.rvDomainOption
        // A RecyclerView creates no view holders until it is measured and laid out; this gives it
        // an exact width of 1000 px and an unconstrained height, then lays it out at its measured
        // height.
        domains.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        domains.layout(0, 0, 1000, domains.measuredHeight)
        // Position 1 is the second of the three domains; selecting it swaps only the host and
        // keeps the prefix and suffix.
        domains.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.waitUntil { sheet.binding.tvProducedLinkUrl.text.toString() == "https://tap.example/shop/winter-deals" }

        val published = activity.publish(sheet)
        // The Publish Link sheet shows the link without its scheme.
        assertEquals("tap.example/shop/winter-deals", published.binding.tvLinkUrl.text.toString())
        // The server's dashboard list must now contain the published link with its scheme.
        val mine = ApiClient.getApiService().getDashboard("").execute().body()!!.data
        assertTrue(mine.any { it.smart_link == "https://tap.example/shop/winter-deals" })
    }

    @Test
    fun customiseAndPublishSheetsKeepTheirLinkWhenTheScreenIsRecreated() {
        logIn("9876500005")
        // The controller is kept so the same activity can be recreated twice.
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val customise = controller.get().newLink("https://shop.example/scarves")
        AppHost.waitUntil { customise.binding.tvProducedLinkUrl.text.isNotEmpty() }
        val smartLink = customise.binding.tvProducedLinkUrl.text.toString()

        // recreate() destroys the activity and builds a new one from its saved state; the sheet
        // has to come back under the same tag with the same produced link.
        controller.recreate()
        AppHost.waitUntil { controller.get().sheet<LordeTroFragment>("Generating Link")?.dialog?.isShowing == true }
        val restored = controller.get().sheet<LordeTroFragment>("Generating Link")!!
        assertEquals(smartLink, restored.binding.tvProducedLinkUrl.text.toString())
        // Publishing from the restored sheet proves that it still works and not merely that it
        // displays the link.
        val shown = controller.get().publish(restored).binding.tvLinkUrl.text.toString()
        assertEquals(smartLink.removePrefix("https://"), shown)

        // A second recreation happens while the Publish Link sheet is open, and that sheet must
        // also keep its link.
        controller.recreate()
        AppHost.waitUntil { controller.get().sheet<CreatedSuccessfulLinkFragment>("Publish Link")?.dialog?.isShowing == true }
        assertEquals(shown, controller.get().sheet<CreatedSuccessfulLinkFragment>("Publish Link")!!.binding.tvLinkUrl.text.toString())
    }

    /** Logs the same user in again with a token that has already expired. */
    private fun expireSession(mobile: String): String? {
        // A 1 ms lifetime makes the token from this login expire almost at once.
        backend.setTokenLifetimeMillis(1)
        logIn(mobile)
        // The lifetime is restored to 24 h (24 × 3,600,000 = 86,400,000 ms), so tokens issued by
        // the refresh that follows stay valid.
        backend.setTokenLifetimeMillis(24 * 3600_000L)
        // Sleeping 5 ms puts the clock past the 1 ms lifetime before the token is used.
        Thread.sleep(5)
        return AppConfig.getInstance().getAccessToken()
    }

    @Test
    fun expiredTokenIsRefreshedAndRetriedAndAnInvalidSessionLogsOut() {
        val activity = dashboard("9876500003")
        // createLink answers status 3: the token is refreshed and the link created again.
        var expired = expireSession("9876500003")
        // newLink calls createLink with the expired token; reaching the customise sheet shows the
        // retry succeeded, and the stored token must have changed.
        var sheet = activity.newLink("https://shop.example/spring")
        assertNotEquals(expired, AppConfig.getInstance().getAccessToken())
        // updateUrl answers status 3: refreshed, published again.
        expired = expireSession("9876500003")
        // Publish calls updateUrl with a newly expired token; the sheet that comes back is
        // dismissed so the next newLink starts clean.
        activity.publish(sheet).dismiss()
        assertNotEquals(expired, AppConfig.getInstance().getAccessToken())

        // A session the server no longer knows: status 2 shows the logout dialog, whose button logs out.
        sheet = activity.newLink("https://shop.example/autumn")
        // Writes a token the server never issued straight into the preferences; commit() is
        // synchronous, so the click that follows already sends it.
        AppConfig.getInstance().preferences.edit().putString("token", "unknown").commit()
        sheet.binding.llBtnPublish.performClick()
        // Waits for a dialog that has the logout button, since other dialogs may have been shown
        // earlier.
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_logout) != null }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btn_logout).performClick()
        // The logout button starts MainActivity from the dashboard.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Logging out clears the stored token, so the getter returns null.
        assertEquals(null, AppConfig.getInstance().getAccessToken())
    }

    @Test
    fun publishLinkSheetCopiesSharesOpensAndCloses() {
        logIn("9876500004")
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val activity = controller.get()
        // With no links yet, the dashboard first shows its empty state; this test later checks
        // that it is replaced.
        AppHost.waitUntil { shown(activity.binding.lytNoLink.lytNoLinkAvailable) }
        var published = activity.publish(activity.newLink("https://shop.example/boots"))
        val webLink = published.webLink!!
        // The web link is served by the backend under its base URL, followed by a fixed path and
        // the default domain.
        assertTrue(webLink, webLink.startsWith(backend.baseUrl() + "l/go.example/"))

        published.binding.llCopySmartLink.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the web link, not the short link shown on the sheet, on the clipboard, and
        // announces it with a toast.
        assertEquals(webLink, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Smart link copied to clipboard", ShadowToast.getTextOfLatestToast())

        published.binding.ivLinkOpenWeb.performClick()
        // The browser start is read from the application's shadow, where this start is recorded.
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(webLink, browser.dataString)

        published.binding.llShareSmartLink.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated on newer APIs; the suppression only silences
        // that warning.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(webLink, share.getStringExtra(Intent.EXTRA_TEXT))

        // Close with a link id: the link's analytics.
        published = activity.publish(activity.newLink("https://shop.example/hats"))
        // The sheet holds the id of the link it published; closing the sheet passes it on.
        val linkId = published.linkId
        published.binding.ivCancel.performClick()
        val analytics = shadowOf(activity).nextStartedActivity
        assertEquals(NorbeVikActivity::class.java.name, analytics.component!!.className)
        // The analytics screen receives the link id under URL_ID.
        assertEquals(linkId, analytics.getStringExtra("URL_ID"))
        // Back on the dashboard: it lists the two new links.
        controller.pause().stop().restart().start().resume()
        // Two links, boots and hats, were published by this user in this test.
        AppHost.waitUntil { activity.binding.rvMyLinks.adapter?.itemCount == 2 }
        assertTrue(!shown(activity.binding.lytNoLink.lytNoLinkAvailable) && shown(activity.binding.rvMyLinks))

        // Close without a link id (published later from the login screen): the dashboard.
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(app, LoginActivity::class.java).putExtra("FEED_LINK", "https://shop.example/socks")).setup().get()
        login.binding.laterSignInButton.performClick()
        AppHost.waitUntil { login.supportFragmentManager.findFragmentByTag("Publish Link") != null }
        (login.supportFragmentManager.findFragmentByTag("Publish Link") as CreatedSuccessfulLinkFragment).binding.ivCancel.performClick()
        // With no link id, closing the sheet opens the dashboard and finishes the login screen.
        assertEquals(DashboardActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun linkBeforeLoginShowsSmartLinkReplaysVideoAndGoesToLogin() {
        val activity = Robolectric.buildActivity(GenerateLinkBeforeLoginActivity::class.java).setup().get()
        // The screen before login validates the same way as the New Link sheet: a space gives the
        // space error.
        activity.binding.etFeedLink.setText("https://a b.example")
        activity.binding.llBtnGenerateLink.performClick()
        assertEquals(app.getString(R.string.enter_space_error), activity.binding.tvErrorText.text.toString())

        activity.binding.etFeedLink.setText("https://shop.example/gloves")
        activity.binding.llBtnGenerateLink.performClick()
        // On success the generated short link replaces the text in the input field, and the loader
        // and error are hidden.
        AppHost.waitUntil { activity.binding.etFeedLink.text.toString().startsWith("https://go.example/") }
        assertTrue(!shown(activity.binding.rlLoader) && !shown(activity.binding.tvErrorText))

        activity.binding.ivPlayVideo.performClick()
        assertEquals(VideoGuideDialogActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.tvLogin.performClick()
        // The login intent is consumed here and reused below to build the login screen exactly as
        // it was started.
        val loginIntent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        // Without a fed link the login screen offers no going on without login.
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        // That intent carries no FEED_LINK, so only phone sign-in is shown and "later" stays
        // hidden.
        assertTrue(!shown(login.binding.laterSignInButton) && shown(login.binding.phoneSignInButton))
    }
}
