/*
 * Robolectric tests for the signed-in dashboard, the FAQ screen and logout, each run against the
 * shared local backend whose URL setUp writes into the preferences. Helpers sign a fresh user in
 * through the real API client, create links and request them over HTTP so that the backend counts
 * clicks. The tests then open activities and check bindings, started intents, toasts and dialogs.
 * Because answers arrive on other threads, each test waits on the main looper until the screen
 * reflects them before it asserts.
 */
package com.belravo

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.dialog.LoginConstants
import app.network.ApiClient
import backend.BackendServer
import com.belravo.models.CreateLinkRequestModel
import com.belravo.models.LoginRequestModel
import com.belravo.ui.dashboard.DashboardActivity
import com.belravo.ui.faq.FaqActivity
import com.belravo.ui.norbeVik.NorbeVikActivity
import com.belravo.ui.overAllStats.OverallStatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID

/** The dashboard, the FAQ screen and logout, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var backend: BackendServer
    /**
     * A getter, so every read goes back to AppConfig for the current preferences instead of
     * holding the object from construction.
     */
    private val prefs get() = AppConfig.getInstance().preferences

    @Before
    fun setUp() {
        // Runs before every test so that each activity reads the backend URL; the first-launch
        // flag is written false.
        backend = AppHost.useBackend()
    }

    /** Signs a new user in through the API and saves the session the way the app does. */
    private fun signIn() {
        // A random eight-character prefix gives each test its own account, so links and clicks
        // from earlier tests are not mixed in with this user's.
        val email = "u" + UUID.randomUUID().toString().take(8) + "@example.com"
        val login = ApiClient.getApiService().login(
            LoginRequestModel(email, "Tess", "google", "", "", "", "", "", "", "", "", "", "")
        ).execute().body()!!
        // createLink below takes the user id from AppConfig, so this session has to be saved
        // before any link is created.
        LoginConstants.saveLoginData(login)
        LoginConstants.saveUserData(login)
    }

    /**
     * body()!! throws when the call gives no body, so a failed link creation stops the test at
     * this point.
     */
    private fun createLink(url: String) =
        ApiClient.getApiService().createLink(CreateLinkRequestModel(AppConfig.getInstance().getUserId(), url))
            .execute().body()!!.data

    /** A visitor opens the short link: the backend records a click. */
    private fun visit(webLink: String) {
        val connection = URL(webLink).openConnection() as HttpURLConnection
        // With redirects not followed, the request ends at the backend, which records the click,
        // and the target address is never fetched.
        connection.instanceFollowRedirects = false
        // Reading responseCode is what sends the request; the code itself is ignored.
        connection.responseCode
        connection.disconnect()
    }

    private fun openDashboard(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    /**
     * A RecyclerView creates child rows only after it is measured and laid out, so it gets a fixed
     * 1080×1920 box first. Only the rows that fit in that box are returned.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun dashboardListsLinksCopiesOneAndOpensItsAnalytics() {
        signIn()
        val link = createLink("https://shop.example/summer-sale")
        visit(link.web_link)
        visit(link.web_link)

        val activity = openDashboard()
        val list = activity.binding.rvMyLinks
        AppHost.waitUntil { list.adapter != null }
        // single() also checks that exactly one row, the one for the link created above, is bound.
        val row = rows(list).single()

        // The two visits above appear as a total of 2 clicks, and the extra income shown for them
        // is 0.10.
        assertEquals("2", activity.binding.stats.totalClicks.text.toString())
        assertEquals("0.10", activity.binding.stats.extraIncome.text.toString())
        assertEquals(View.GONE, activity.binding.lytNoLink.lytNoLinkAvailable.visibility)
        val shown = AppHost.shownTexts(row)
        assertTrue(shown.toString(), shown.containsAll(listOf("shop.example: summer sale", "2 clicks", link.smart_link)))

        // Copying puts the smart link, not the web link, on the clipboard and shows a toast.
        row.findViewById<View>(R.id.iv_link_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link.smart_link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Smart link copied to clipboard", ShadowToast.getTextOfLatestToast())

        // A row click starts the analytics screen and passes the link's url_id as a string extra.
        row.performClick()
        val analytics = shadowOf(activity).nextStartedActivity
        assertEquals(NorbeVikActivity::class.java.name, analytics.component!!.className)
        assertEquals(link.url_id.toString(), analytics.getStringExtra("URL_ID"))
    }

    @Test
    fun dashboardWithoutLinksShowsPlaceholderAndItsButtonsLeadOn() {
        signIn()
        val activity = openDashboard()
        // With no links there are no rows to wait for, so the test waits until the progress bar is
        // gone.
        AppHost.waitUntil { activity.binding.progressBar.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.binding.lytNoLink.lytNoLinkAvailable.visibility)
        assertEquals(View.GONE, activity.binding.rvMyLinks.visibility)
        assertEquals("0", activity.binding.stats.totalClicks.text.toString())

        activity.binding.tvNewLink.performClick()
        // The sheet is added through a fragment transaction, which runs only once the looper is
        // drained.
        AppHost.waitUntil { true }
        val sheet = activity.supportFragmentManager.findFragmentByTag("New Link") as DialogFragment
        assertTrue(sheet.dialog!!.isShowing)
        sheet.dismiss()

        // nextStartedActivity removes each intent from the queue it reads, so every click is
        // matched against the intent it started, in order.
        val started = shadowOf(activity)
        activity.binding.tvFaq.performClick()
        assertEquals(FaqActivity::class.java.name, started.nextStartedActivity.component!!.className)
        activity.binding.tvOverallStats.performClick()
        assertEquals(OverallStatusActivity::class.java.name, started.nextStartedActivity.component!!.className)
        activity.binding.tvSupport.performClick()
        val support = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, support.action)
        assertEquals("https://belravo.example/support", support.dataString)

        activity.binding.stats.ivTotalClicksInfo.performClick()
        val info = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.total_clicks), info.findViewById<TextView>(R.id.tv_info_title).text)
        info.findViewById<View>(R.id.iv_cancel).performClick()
        assertTrue(!info.isShowing)
    }

    @Test
    fun dashboardWithExpiredTokenRefreshesItAndLoads() {
        signIn()
        createLink("https://news.example/today")
        // A zero lifetime makes the backend issue a token that is already expired. The finally
        // block restores a lifetime of 24 × 3 600 000 ms, one day, even when the call fails, so
        // later requests get tokens that last.
        backend.setTokenLifetimeMillis(0)
        val expired = try {
            ApiClient.getApiService().refreshToken().execute().body()!!.token
        } finally {
            backend.setTokenLifetimeMillis(24 * 3600_000L)
        }
        prefs.edit().putString("token", expired).commit()
        // The short sleep moves the clock past the expiry of the zero-lifetime token.
        Thread.sleep(5)

        val activity = openDashboard()
        AppHost.waitUntil { activity.binding.rvMyLinks.adapter != null }
        // A different stored token shows that the dashboard refreshed it before the links loaded.
        assertTrue(prefs.getString("token", null) != expired)
        assertEquals(1, activity.binding.rvMyLinks.adapter!!.itemCount)
    }

    @Test
    fun logoutDialogClearsTheSessionAndReturnsToStart() {
        // A token the backend does not accept makes the dashboard show the logout dialog by
        // itself, which is what the wait below looks for.
        prefs.edit().putString("token", "not-a-session").putString("user_id", "7").commit()
        val activity = openDashboard()
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_logout).performClick()

        // Logging out removes both the token and the user id, starts MainActivity and finishes the
        // dashboard.
        assertNull(prefs.getString("token", null))
        assertNull(prefs.getString("user_id", null))
        val start = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, start.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun faqListExpandsAnswersAndLeadsToContactsAndLogin() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val list = activity.binding.rvFaq
        AppHost.waitUntil { list.adapter != null }
        // The hidden loader shows that the FAQ answer has been applied.
        assertEquals(View.GONE, activity.binding.rlLoader.visibility)
        val rows = rows(list)
        assertEquals("What is a smart link?", rows[0].findViewById<TextView>(R.id.tv_question).text.toString())

        val answer = rows[0].findViewById<TextView>(R.id.tv_answer)
        // The first click shows the answer at once. Collapsing it runs an animation, so the second
        // click needs settleAnimations before GONE can be checked.
        rows[0].findViewById<View>(R.id.cl_faq).performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        rows[0].findViewById<View>(R.id.cl_faq).performClick()
        settleAnimations(activity)
        assertEquals(View.GONE, answer.visibility)

        // The answer's "contact us" opens the help page, "reach out to us" the support chat.
        val help = rows.map { it.findViewById<TextView>(R.id.tv_answer) }.first { it.text.contains("contact us") }
        val text = help.text as Spanned
        val started = shadowOf(activity)
        // Finds the phrase in the spanned answer and requires exactly one ClickableSpan over it.
        // It then clicks that span and returns the URI of the activity it started.
        fun clickPhrase(phrase: String): String? {
            val at = text.indexOf(phrase)
            text.getSpans(at, at + phrase.length, ClickableSpan::class.java).single().onClick(help)
            return started.nextStartedActivity.dataString
        }
        val helpUrl = clickPhrase("contact us")
        assertEquals(AppConfig.getInstance().getHelpUrl(), helpUrl)
        // The help URL is also requested for real, to show that the backend serves a page there.
        assertEquals(200, (URL(helpUrl).openConnection() as HttpURLConnection).responseCode)
        assertEquals("https://wa.me/910000000000", clickPhrase("reach out to us"))

        activity.binding.cvSpeakToUs.performClick()
        assertEquals("https://wa.me/910000000000", started.nextStartedActivity.dataString)
        activity.binding.tvChatSupport.performClick()
        assertEquals("https://belravo.example/support", started.nextStartedActivity.dataString)

        // The login button opens the login-modes sheet through a fragment transaction, so the
        // looper is drained before the sheet is looked up.
        activity.binding.btnLogin.performClick()
        AppHost.waitUntil { true }
        val login = activity.supportFragmentManager.findFragmentByTag("Login Modes") as DialogFragment
        assertTrue(login.dialog!!.isShowing)
    }

    /** Lets running view animations reach their end (they advance as the window draws). */
    private fun settleAnimations(activity: FaqActivity) {
        // View animations advance only on draw passes, so each of the 20 rounds moves the looper
        // clock 50 ms, then measures, lays out and draws the whole window. 20 × 50 ms gives
        // animations one second to finish.
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            root.draw(canvas)
        }
    }
}
