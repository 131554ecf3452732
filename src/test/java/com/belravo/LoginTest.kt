/*
 * Exercises each sign-in path under Robolectric: Google sign-in and phone OTP from the FAQ
 * screen's login sheet, OTP from LoginActivity including SMS consent filling, and the "later" and
 * "generate without login" choices. The helpers chain together: loginSheetFromFaq opens the
 * LoginFragment, otpSentFromLoginActivity builds LoginActivity and opens its PhoneOtpFragment, and
 * sendOtp types the number and waits for the OTP step. smsCode then reads the code from the SMS
 * the backend recorded. Success is judged by the Dashboard intent the host started, the
 * preferences that were saved, and the host finishing. The main looper's clock is advanced to run
 * the OTP resend timer.
 */
package com.belravo

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfig
import app.lordetro.CreatedSuccessfulLinkFragment
import app.lordetro.LoginFragment
import app.lordetro.PhoneOtpFragment
import com.belravo.ui.dashboard.DashboardActivity
import com.belravo.ui.faq.FaqActivity
import com.belravo.ui.login.LoginActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Google sign-in, phone OTP sign-in, and signing in later or without login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Holds AppHost.backend as it is when the test instance is created; it is used only to read
     * recorded SMS texts.
     */
    private val backend = AppHost.backend
    /**
     * A getter, so the current AppConfig preferences are read on every use.
     */
    private val prefs get() = AppConfig.getInstance().preferences

    @Before
    fun setUp() {
        AppHost.useBackend()
    }

    /** Opens the login sheet from the FAQ screen's login button. */
    private fun loginSheetFromFaq(): Pair<FaqActivity, LoginFragment> {
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        faq.binding.btnLogin.performClick()
        // The sheet is kept in FaqActivity.loginFragment; the wait ends once its dialog is
        // showing, because view() below needs that dialog.
        AppHost.waitUntil { faq.loginFragment?.dialog?.isShowing == true }
        return faq to faq.loginFragment!!
    }

    /**
     * Looks the view up in the sheet's dialog; the !! fails the test if the dialog is not there.
     */
    private fun LoginFragment.view(id: Int): View = dialog!!.findViewById(id)

    /** A finger tap on the "Sign in with Google" label, dispatched through its row. */
    private fun tapGoogleLabel(login: LoginFragment) {
        val row = login.view(R.id.ll_google_sign_in)
        val label = login.view(R.id.google_sign_in_button)
        // The centre of the label, taken from its left and top offsets, is in its parent's
        // coordinates, and the event is dispatched to the row.
        val x = label.left + label.width / 2f
        val y = label.top + label.height / 2f
        // A DOWN at time 0 and an UP at 10 ms form a tap well short of a long press.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        AppHost.waitUntil { true }
    }

    /** Types the number and presses "Send OTP"; waits for the OTP step. */
    private fun sendOtp(otp: PhoneOtpFragment, mobile: String) {
        otp.binding.etFeedMobileNo.setText(mobile)
        otp.binding.btnSendOtp.performClick()
        // The OTP boxes become visible only after the send request succeeds, which marks the OTP
        // step.
        AppHost.waitUntil { otp.binding.llOtp.visibility == View.VISIBLE }
    }

    /** Opens LoginActivity with these extras, taps phone sign-in and sends an OTP to the number. */
    private fun otpSentFromLoginActivity(smartLink: String, feedLink: String, mobile: String): Pair<LoginActivity, PhoneOtpFragment> {
        // SMART_LINK and FEED_LINK are the extras LoginActivity reads; the tests pass either real
        // links or empty strings.
        val intent = Intent().putExtra("SMART_LINK", smartLink).putExtra("FEED_LINK", feedLink)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.binding.phoneSignInButton.performClick()
        // The phone sheet is kept in the activity's phoneOtpFragment once the button is clicked.
        val otp = activity.phoneOtpFragment!!
        AppHost.waitUntil { otp.dialog?.isShowing == true }
        sendOtp(otp, mobile)
        return activity to otp
    }

    /**
     * Assumes the SMS ends with the four-digit code and takes its last four characters.
     */
    private fun smsCode(mobile: String) = backend.lastSms(mobile)!!.takeLast(4)

    /** The Dashboard the login opened (null if none yet). */
    private fun dashboardStartedBy(activity: Activity): Intent? =
        shadowOf(activity).peekNextStartedActivity()
            ?.takeIf { it.component?.className == DashboardActivity::class.java.name }

    @Test
    fun googleSignInLogsInAndOpensDashboard() {
        val (faq, login) = loginSheetFromFaq()
        // The label must have been laid out with a width, otherwise the tap coordinates would fall
        // at its origin.
        assertTrue(login.view(R.id.google_sign_in_button).width > 0)
        tapGoogleLabel(login)
        // The tap starts the sign-in activity for a result, which the test answers by hand below.
        val signIn = shadowOf(faq).nextStartedActivityForResult.intent
        // play-services-auth's own sign-in activity (no Play services here, so its NO_IMPL action).
        assertEquals(SignInHubActivity::class.java.name, signIn.component?.className)

        // Cancelled sign-in (no account in the result): error toast, no login.
        shadowOf(faq).receiveResult(signIn, Activity.RESULT_CANCELED, Intent())
        AppHost.waitUntil { true }
        assertEquals("Google login failed!", ShadowToast.getTextOfLatestToast())

        // A plain click on the row starts sign-in a second time.
        login.view(R.id.ll_google_sign_in).performClick()
        val again = shadowOf(faq).nextStartedActivityForResult.intent
        // The sign-in service is not rebuilt: its answer is the account (the library's own factory) under the
        // extra that GoogleSignIn.getSignedInAccountFromIntent reads.
        val account = GoogleSignInAccount.zaa("g-42", null, "ada@example.com", "Ada Lovelace", "Ada", "Lovelace",
            Uri.parse("https://img.example/ada.png"), 0L, "g-42", emptySet<Scope>())
        // The answer carries the account under the extra the sign-in library reads.
        shadowOf(faq).receiveResult(again, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        AppHost.waitUntil { dashboardStartedBy(faq) != null }

        // The dashboard intent carries the account's display name as FIRST_NAME.
        assertEquals("Ada Lovelace", dashboardStartedBy(faq)!!.getStringExtra("FIRST_NAME"))
        assertFalse(prefs.getString("token", "").isNullOrEmpty())
        assertFalse(prefs.getString("user_id", "").isNullOrEmpty())
        // A successful login finishes the FAQ screen that hosted the sheet.
        assertTrue(faq.isFinishing)
    }

    @Test
    fun phoneOtpSignInOpensDashboard() {
        val (faq, login) = loginSheetFromFaq()
        login.view(R.id.phone_sign_in_button).performClick()
        val otp = login.otpFragment!!
        AppHost.waitUntil { otp.dialog?.isShowing == true }
        // Before sending only the number step shows; the button waits for 10 digits.
        assertEquals(View.GONE, otp.binding.llOtp.visibility)
        assertFalse(otp.binding.btnSendOtp.isEnabled)

        // Ten digits enable the button, but an all-zero number is still refused with a toast
        // before any request.
        otp.binding.etFeedMobileNo.setText("0000000000")
        otp.binding.btnSendOtp.performClick()
        assertEquals("please enter a valid mobile number", ShadowToast.getTextOfLatestToast())

        sendOtp(otp, "9876543210")
        // After sending, the same button is relabelled and from then on verifies the code.
        assertEquals("Verify OTP", otp.binding.btnSendOtp.text.toString())
        // After 10 s of clock the resend timer is still counting in 00:ss form, and resend is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.VISIBLE, otp.binding.tvOtpTimer.visibility)
        assertTrue(otp.binding.tvOtpTimer.text.startsWith("00:"))
        assertEquals(View.GONE, otp.binding.tvOtpResend.visibility)
        // A further 21 s, 31 s in total, is past the timer's end: the timer hides and resend
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals(View.GONE, otp.binding.tvOtpTimer.visibility)
        assertEquals(View.VISIBLE, otp.binding.tvOtpResend.visibility)

        // "Resend OTP" sends a new code: the boxes are emptied and the timer runs again.
        otp.binding.etOtp1.setText("5")
        otp.binding.tvOtpResend.performClick()
        AppHost.waitUntil { otp.binding.etOtp1.text.isNullOrEmpty() && otp.binding.tvOtpTimer.visibility == View.VISIBLE }
        assertEquals(View.GONE, otp.binding.tvOtpResend.visibility)

        val boxes = listOf(otp.binding.etOtp1, otp.binding.etOtp2, otp.binding.etOtp3, otp.binding.etOtp4)
        // Each character of the code goes into its own box, in order.
        smsCode("9876543210").forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        otp.binding.btnSendOtp.performClick()
        AppHost.waitUntil { dashboardStartedBy(faq) != null }

        // The phone number is saved in preferences under "mobile".
        assertEquals("9876543210", prefs.getString("mobile", null))
        assertFalse(prefs.getString("token", "").isNullOrEmpty())
        assertTrue(faq.isFinishing)
    }

    @Test
    fun otpSmsFillsBoxesAndSignsInFromLoginActivity() {
        val (activity, otp) = otpSentFromLoginActivity("go.example/abc", "https://site.example/a", "9123456780")

        // The broadcast's consent intent is started; its result carries the SMS text.
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        // A success broadcast carrying a consent Intent is what makes the app start that Intent
        // for a result.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        activity.sendBroadcast(sms)
        AppHost.waitUntil { true }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(consent.action, started.action)
        // The consent result carries the full SMS text; the app extracts the code, fills the boxes
        // and signs in without a click on verify.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, backend.lastSms("9123456780")))
        AppHost.waitUntil { dashboardStartedBy(activity) != null }

        val code = smsCode("9123456780")
        assertEquals(code, listOf(otp.binding.etOtp1, otp.binding.etOtp2, otp.binding.etOtp3, otp.binding.etOtp4)
            .joinToString("") { it.text.toString() })
        assertEquals("9123456780", prefs.getString("mobile", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterClosesSheetAndWithoutLoginOpensPublishLink() {
        // No URL: only "later" is offered, and it closes the sheet.
        val (_, login) = loginSheetFromFaq()
        // When no URL was fed in, the "generate without login" choice is hidden.
        assertEquals(View.GONE, login.view(R.id.tv_generate_url_without_login).visibility)
        login.view(R.id.later_sign_in_button).performClick()
        // Once "later" is clicked the sheet is dismissed, which shows as the fragment no longer
        // being added.
        AppHost.waitUntil { !login.isAdded }

        // A link submitted on the landing screen: "generate without login" opens Publish Link.
        val landing = Robolectric.buildActivity(MainActivity::class.java).setup()
        landing.get().binding.etFeedLink.setText("https://shop.example/spring-sale")
        landing.get().binding.btnSubmitLink.performClick()
        // Submitting a link on the landing screen opens the sheet tagged "Login Modes"; waiting
        // for it to be resumed makes sure it is fully attached.
        AppHost.waitUntil { landing.get().supportFragmentManager.findFragmentByTag("Login Modes")?.isResumed == true }
        // Re-created (as on rotation), the screen restores the sheet with both links.
        landing.recreate()
        val main = landing.get()
        AppHost.waitUntil { main.supportFragmentManager.findFragmentByTag("Login Modes")?.isResumed == true }
        val sheet = main.supportFragmentManager.findFragmentByTag("Login Modes") as LoginFragment
        assertEquals("https://shop.example/spring-sale", sheet.link)
        // When a link is present, "later" is hidden and "generate without login" is offered.
        assertEquals(View.GONE, sheet.view(R.id.later_sign_in_button).visibility)
        sheet.view(R.id.tv_generate_url_without_login).performClick()
        // Publish Link shows and copies the smart link that the backend made.
        val smartLink = sheet.url!!
        assertTrue(smartLink, smartLink.startsWith("https://go.example/"))
        // Publish Link shows the link without its scheme.
        assertPublishLink(main, smartLink.removePrefix("https://"))
        val publish = main.supportFragmentManager.findFragmentByTag("Publish Link") as CreatedSuccessfulLinkFragment
        publish.binding.llCopySmartLink.performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        // The clipboard gets the full short link, scheme included.
        assertEquals(smartLink, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // LoginActivity hosts the same "later" path.
        val intent = Intent().putExtra("SMART_LINK", "").putExtra("FEED_LINK", "https://blog.example/post")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.binding.laterSignInButton.performClick()
        assertPublishLink(activity, "blog.example/post")
    }

    private fun assertPublishLink(host: AppCompatActivity, shown: String) {
        // Waits for the dialog, not just the fragment, because the text is read from its binding.
        AppHost.waitUntil {
            (host.supportFragmentManager.findFragmentByTag("Publish Link") as? CreatedSuccessfulLinkFragment)
                ?.dialog?.isShowing == true
        }
        val publish = host.supportFragmentManager.findFragmentByTag("Publish Link") as CreatedSuccessfulLinkFragment
        assertEquals(shown, publish.binding.tvLinkUrl.text.toString())
    }

    @Test
    fun otpBoxesMoveAndWrongCodeIsRefused() {
        val (activity, otp) = otpSentFromLoginActivity("", "", "9000000001")
        // Short alias, since every step below goes through the sheet's binding.
        val b = otp.binding

        // A typed digit moves on; delete in an empty box goes back; a digit on a filled box replaces it.
        b.etOtp1.requestFocus()
        b.etOtp1.setText("1")
        // Typing a digit moves focus on to the next box.
        assertTrue(b.etOtp2.hasFocus())
        b.etOtp2.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        // Delete pressed in an empty box moves focus back to the previous one.
        assertTrue(b.etOtp1.hasFocus())
        b.etOtp3.setText("3")
        b.etOtp3.requestFocus()
        // A key press on a box that already holds a digit replaces it, as the text then reads "7"
        // and not "37".
        b.etOtp3.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7))
        assertEquals("7", b.etOtp3.text.toString())

        // Too short: refused before any request.
        b.btnSendOtp.performClick()
        assertEquals("Please enter the valid OTP", ShadowToast.getTextOfLatestToast())

        // A wrong code: the server's status 0 message, the boxes turn red, the sheet stays.
        val wrong = if (smsCode("9000000001") == "0000") "1111" else "0000"
        listOf(b.etOtp1, b.etOtp2, b.etOtp3, b.etOtp4).forEachIndexed { i, box -> box.setText(wrong[i].toString()) }
        b.btnSendOtp.performClick()
        // The loader hides when the verify request has finished, whatever its outcome.
        AppHost.waitUntil { b.rlLoader.visibility == View.GONE }
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast())
        // The background drawable resource shows that the error style was applied to the boxes.
        assertEquals(R.drawable.bg_item_otp_view_error, shadowOf(b.etOtp1.background).createdFromResId)
        assertTrue(otp.dialog!!.isShowing)
        // No dashboard was started, because the wrong code left the sheet open.
        assertEquals(null, dashboardStartedBy(activity))
    }
}
