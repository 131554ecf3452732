/*
 * End-to-end tests of the two analytics screens against a backend. setUp logs in a new phone user
 * through the API, creates one link and records three clicks by fetching the link's web address.
 * Each test then opens a screen, waits for data and drives its controls. The counts asserted
 * follow from those visits: three clicks, two devices and two sources, plus a fourth click added
 * before a refresh. AppHost supplies the backend, the waits, the list texts and the offline
 * switch.
 */
package com.belravo

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CalendarView
import android.widget.TextView
import app.config.AppConfig
import app.dialog.LoginConstants
import app.lordetro.GenerateNewLinkFragment
import app.lordetro.LordeTroFragment
import app.network.ApiClient
import com.belravo.models.CreateLinkData
import com.belravo.models.CreateLinkRequestModel
import com.belravo.models.LoginRequestModel
import com.belravo.models.SendOtpRequestModel
import com.belravo.models.VerifyOtpRequestModel
import com.belravo.ui.faq.FaqActivity
import com.belravo.ui.norbeVik.NorbeVikActivity
import com.belravo.ui.overAllStats.OverallStatusActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

/** Link analytics (NorbeVikActivity) and overall stats (OverallStatusActivity). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * Exposes the SMS sent and the token lifetime, used by login and by the expiry test.
     */
    private val backend = AppHost.backend
    private lateinit var link: CreateLinkData

    /** A fresh phone user, logged in through the API, owning one link with three recorded clicks. */
    @Before
    fun setUp() {
        AppHost.useBackend()
        // nanoTime modulo 10^9 is left-padded to nine digits after a leading 9, giving a ten-digit
        // number. For example, a remainder of 123456 becomes "9000123456", so each run gets a user
        // with no earlier links.
        login("9" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0'))
        link = ApiClient.getApiService().createLink(
            CreateLinkRequestModel(AppConfig.getInstance().getUserId(), "https://example.com/blog/first-post")
        ).execute().body()!!.data
        visit("Mozilla/5.0 (Linux; Android 14)", "https://www.twitter.com/post")
        visit("Mozilla/5.0 (Linux; Android 14)", null)
        visit("Mozilla/5.0 (iPhone; CPU iPhone OS 17_0)", null)
    }

    private fun login(mobile: String) {
        val api = ApiClient.getApiService()
        api.sendMobileOtp(SendOtpRequestModel(mobile)).execute()
        // The code is taken as the last four characters of the most recent SMS sent to that
        // number.
        val otp = backend.lastSms(mobile)!!.takeLast(4)
        api.verifyMobileOtp(VerifyOtpRequestModel(mobile, otp)).execute()
        // Only email, set to the mobile number, and source carry values; every other field is sent
        // empty.
        val response = api.login(
            LoginRequestModel(
                email = mobile, name = "", source = "mobile", url = "", uid = "", device_id = "", ip = "",
                image = "", os = "", model = "", utm_source = "", utm_medium = "", installVersion = ""
            )
        ).execute().body()!!
        // Stores the session, including the token and user id that the screens and the expiry test
        // read later.
        LoginConstants.saveLoginData(response)
    }

    /** Opens the link's web address the way a visitor's browser does, which records a click. */
    private fun visit(agent: String, referer: String?) {
        // Redirects are not followed, so the 302 from the link itself is checked and the
        // destination page is never fetched.
        val connection = URL(link.web_link).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        // The agent decides the device in the breakdown (two Android and one iPhone here), and a
        // referer makes the source twitter.com instead of direct.
        connection.setRequestProperty("User-Agent", agent)
        referer?.let { connection.setRequestProperty("Referer", it) }
        assertEquals(302, connection.responseCode)
        connection.disconnect()
    }

    private fun openLinkAnalytics(): NorbeVikActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NorbeVikActivity::class.java)
            .putExtra("URL_ID", link.url_id.toString())
        val activity = Robolectric.buildActivity(NorbeVikActivity::class.java, intent).setup().get()
        // An adapter on the device list means the analytics answer has been shown.
        AppHost.waitUntil { activity.binding.rvDevice.adapter != null }
        return activity
    }

    private fun openOverallStats(): OverallStatusActivity {
        val activity = Robolectric.buildActivity(OverallStatusActivity::class.java).setup().get()
        AppHost.waitUntil { activity.binding.rvDevice.adapter != null }
        return activity
    }

    /** Title and description of the info dialog shown last. */
    private fun latestDialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog()
        return listOf(R.id.tv_info_title, R.id.tv_info_desc).map { dialog.findViewById<TextView>(it).text.toString() }
    }

    /** What the calendar does when a day is tapped: it tells its date-change listener. */
    private fun pickDay(calendar: CalendarView, day: Calendar) {
        // CalendarView keeps the listener in its delegate, and the field may sit on a superclass,
        // so the class chain is walked until it is found. Calling the listener directly has the
        // same effect as tapping a day.
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        var owner: Class<*>? = delegate.javaClass
        while (owner!!.declaredFields.none { it.name == "mOnDateChangeListener" }) owner = owner.superclass
        val listener = owner.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }
            .get(delegate) as CalendarView.OnDateChangeListener
        // Calendar.MONTH is 0-based, as the listener expects.
        listener.onSelectedDayChange(calendar, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun linkAnalyticsShowsTheClicksListsTabsAndRefresh() {
        val activity = openLinkAnalytics()
        val binding = activity.binding
        val chart = binding.myLinkInfoLineChart
        assertEquals(link.title, binding.tvLinkTitle.text.toString())
        assertEquals(link.smart_link, binding.tvSmartLink.text.toString())
        // The three clicks recorded in setUp.
        assertEquals("Total clicks: 3", binding.tvTotalClicks.text.toString())
        // Android and iOS, one entry each, derived from the three user agents.
        assertEquals(2, binding.rvDevice.adapter!!.itemCount)
        assertTrue(AppHost.shownTexts(binding.rvDevice).containsAll(listOf("Android", "iOS")))
        assertEquals(2, binding.rvSource.adapter!!.itemCount)
        // The visits carry nothing for age, city or interest, so those lists are empty.
        for (list in listOf(binding.rvAge, binding.rvCity, binding.rvInterest)) assertEquals(0, list.adapter!!.itemCount)

        // Time filter "30 Days": its indicator alone shows and the analytics load for it.
        binding.tvTotalClicks.text = ""
        chart.tvFilter3.performClick()
        assertEquals(View.VISIBLE, chart.viewFilter3.visibility)
        assertEquals(View.INVISIBLE, chart.viewFilter1.visibility)
        AppHost.waitUntil { binding.tvTotalClicks.text.toString() == "Total clicks: 3" }
        chart.tvFilter4.performClick()
        assertEquals(View.VISIBLE, chart.viewFilter4.visibility)

        // Graph types: the source series, then back to the per-day line chart.
        AppHost.waitUntil { binding.rlLoader.visibility == View.GONE }
        chart.tvSourceBased.performClick()
        // One of the three clicks had the twitter referer, so 1/3 shows as 33 and 2/3 as 67.
        assertEquals(setOf("twitter.com: 33", "direct: 67"), chart.tvChart.text.lines().toSet())
        chart.tvLinkBasedGraph.performClick()
        // All clicks happened today, so the last point of the day series holds 3.
        assertTrue(chart.tvChart.text.lines().last().endsWith(": 3"))

        // Refresh: the backend's answer is toasted and the analytics load again.
        visit("Mozilla/5.0 (Windows NT 10.0)", null)
        binding.ivRefresh.performClick()
        AppHost.waitUntil { binding.tvTotalClicks.text.toString() == "Total clicks: 4" }
        assertEquals("Analytics refreshed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun linkAnalyticsSharesCustomisesAndOpensHelp() {
        val activity = openLinkAnalytics()
        val binding = activity.binding

        binding.btnShareMyLink.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent, whose text is the link's web address.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(link.web_link, share.getStringExtra(Intent.EXTRA_TEXT))

        binding.ivTotalClicksInfo.performClick()
        assertEquals(activity.getString(R.string.total_clicks), latestDialogTexts()[0])
        binding.ivExtraIncomeInfo.performClick()
        assertEquals(
            listOf(activity.getString(R.string.extra_income), activity.getString(R.string.extra_income_msg)),
            latestDialogTexts()
        )

        binding.btnCustomiseUrl.performClick()
        // Showing the sheet is a fragment transaction that completes later, so the test waits for
        // it.
        AppHost.waitUntil { activity.supportFragmentManager.findFragmentByTag("Generating Link") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("Generating Link") as LordeTroFragment
        assertEquals(link.smart_link, sheet.binding.tvProducedLinkUrl.text.toString())
        assertEquals(link.url_suffix, sheet.binding.etFeedSuffix.text.toString())

        binding.llTalkToUs.performClick()
        // Talk to us opens a fixed chat address.
        assertEquals("https://wa.me/910000000000", shadowOf(activity).nextStartedActivity.dataString)
        binding.tvSupport.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun overallStatsShowsTabsRefreshAndADateRange() {
        val activity = openOverallStats()
        val binding = activity.binding
        val chart = binding.llLineChart
        assertEquals("Total clicks: 3", binding.tvTotalClicks.text.toString())
        assertEquals(2, binding.rvDevice.adapter!!.itemCount)
        assertTrue(AppHost.shownTexts(binding.rvDevice).containsAll(listOf("Android", "iOS")))
        // The first tab gives seven daily points, one line each; the next two tabs give 30 and 90.
        assertEquals(7, chart.tvChart.text.lines().size)

        chart.tvFilter3.performClick()
        assertEquals(View.VISIBLE, chart.viewFilter3.visibility)
        AppHost.waitUntil { chart.tvChart.text.lines().size == 30 }
        chart.tvFilter4.performClick()
        assertEquals(View.VISIBLE, chart.viewFilter4.visibility)
        assertEquals(View.INVISIBLE, chart.viewFilter3.visibility)
        AppHost.waitUntil { chart.tvChart.text.lines().size == 90 }

        visit("Mozilla/5.0 (Windows NT 10.0)", null)
        binding.ivRefresh.performClick()
        AppHost.waitUntil { binding.tvTotalClicks.text.toString() == "Total clicks: 4" }
        assertEquals("Analytics refreshed", ShadowToast.getTextOfLatestToast())

        // Date range: the from date starts at today; OK with no to date is refused.
        binding.tvDateRange.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_from_date_value).text.isNotEmpty())
        dialog.findViewById<View>(R.id.tv_ok_btn).performClick()
        // With no to date, OK shows the validation toast and the dialog stays open.
        assertEquals(activity.getString(R.string.date_validation), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // From yesterday to today.
        val calendar = dialog.findViewById<CalendarView>(R.id.calendarView)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        pickDay(calendar, yesterday)
        // Tapping the to field makes the next pick fill the to date.
        dialog.findViewById<View>(R.id.ll_to_date).performClick()
        pickDay(calendar, Calendar.getInstance())
        val from = dialog.findViewById<TextView>(R.id.tv_from_date_value).text.toString()
        val to = dialog.findViewById<TextView>(R.id.tv_to_date_value).text.toString()
        // The date is shown as day-month-year, with the month 1-based and no zero padding.
        assertEquals(
            "${yesterday.get(Calendar.DAY_OF_MONTH)}-${yesterday.get(Calendar.MONTH) + 1}-${yesterday.get(Calendar.YEAR)}",
            from
        )
        // Cleared so the wait sees the range's own result: four clicks, all between yesterday and
        // today.
        binding.tvTotalClicks.text = ""
        dialog.findViewById<View>(R.id.tv_ok_btn).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("$from to $to", binding.tvDateRange.text.toString())
        AppHost.waitUntil { binding.tvTotalClicks.text.toString() == "Total clicks: 4" }
        // Two lines, one per day of the range.
        assertEquals(2, chart.tvChart.text.lines().size)
    }

    @Test
    fun overallStatsOpensFaqSupportNewLinkAndInfo() {
        val activity = openOverallStats()
        val binding = activity.binding

        binding.ivFaq.performClick()
        assertEquals(FaqActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.tvSupport.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        binding.btnNewLink.performClick()
        // Waits for the new link sheet, which a later fragment transaction adds.
        AppHost.waitUntil { activity.supportFragmentManager.findFragmentByTag("New Link") is GenerateNewLinkFragment }

        binding.ivTotalClicksInfo.performClick()
        assertEquals(
            listOf(activity.getString(R.string.total_clicks), activity.getString(R.string.total_clicks_msg)),
            latestDialogTexts()
        )
        binding.ivExtraIncomeInfo.performClick()
        assertEquals(activity.getString(R.string.extra_income), latestDialogTexts()[0])

        // Offline, each tap shows one "No internet" toast.
        val linkScreen = openLinkAnalytics().binding
        AppHost.goOffline()
        for (button in listOf(binding.ivRefresh, binding.tvDateRange, binding.tvSupport,
                linkScreen.ivRefresh, linkScreen.tvSupport)) {
            // Counting before each tap shows that each control produces exactly one toast, the
            // no-internet message.
            val toasts = ShadowToast.shownToastCount()
            button.performClick()
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertEquals(activity.getString(R.string.internet), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun anExpiredTokenIsRenewedAndAnUnknownSessionGetsTheLogoutDialog() {
        // A 1 ms lifetime makes the login's token expire almost at once; the longer lifetime then
        // applies to the renewed token.
        backend.setTokenLifetimeMillis(1)
        login("9" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0'))
        backend.setTokenLifetimeMillis(24 * 3600_000L)
        val expired = AppConfig.getInstance().preferences.getString("token", "")
        // Sleeping past the lifetime makes sure the first request finds the token expired.
        Thread.sleep(5)
        val overall = openOverallStats()
        // The new user has no links, so a total of 0 shows the request went through after renewal,
        // and the stored token must have changed.
        assertEquals("Total clicks: 0", overall.binding.tvTotalClicks.text.toString())
        assertTrue(expired != AppConfig.getInstance().preferences.getString("token", ""))

        // The backend does not know this token and cannot renew it, so the screen must show the
        // logout dialog and hide its loader; the link id does not matter here.
        AppConfig.getInstance().preferences.edit().putString("token", "unknown").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), NorbeVikActivity::class.java).putExtra("URL_ID", "1")
        val screen = Robolectric.buildActivity(NorbeVikActivity::class.java, intent).setup().get()
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_logout) != null }
        assertEquals(View.GONE, screen.binding.rlLoader.visibility)
    }
}
