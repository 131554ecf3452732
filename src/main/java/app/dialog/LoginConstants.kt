/*
 * Groups the fixed values the login requests carry with shared helpers for links and sessions. The
 * session lives in AppConfig's shared preferences: saveLoginData and saveUserData write the keys,
 * and logout removes the same keys before restarting MainActivity in a fresh task. openWhatsApp
 * builds its link and passes it through openLink, which adds a scheme when needed and starts a
 * view intent. showLogoutDialog builds a title-less dialog from alert_logout_dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Patterns
import android.view.Window
import android.widget.TextView
import app.config.AppConfig
import app.ui.WindowUtils
import com.belravo.R
import com.belravo.MainActivity
import com.belravo.models.LoginResponseModel

/**
 * Login values sent with the login request, the stored session, and the links the screens open.
 */
object LoginConstants {
    /** Sent with the phone (OTP) login request. */
    const val platform = "android"
    const val appVersion = "9"
    const val buildType = "release"

    /** Sent with the Google login request. */
    const val email_password = "google"
    const val login_type_email = "email"
    const val login_platform = "android"

    /** Opens the link in the browser; a link without a scheme gets https://. */
    @JvmStatic
    fun openLink(context: Context, link: String?) {
        // Null, empty and whitespace-only links do nothing.
        if (link.isNullOrBlank()) return
        val url = link.trim()
        val uri = Uri.parse(if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url")
        try {
            // Any failure to start the activity, such as no app handling the intent, is swallowed,
            // so the caller gets no feedback.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (ignored: Exception) {
        }
    }

    /** True when the text is a web URL. */
    @JvmStatic
    fun isValidUrl(url: String): Boolean = Patterns.WEB_URL.matcher(url.trim()).matches()

    /** Opens a WhatsApp chat with the given number (digits only). */
    @JvmStatic
    fun openWhatsApp(context: Context, number: String?) {
        if (number.isNullOrBlank()) return
        openLink(context, "https://wa.me/" + number.filter { it.isDigit() })
    }

    /** Stores the session: the token that every request carries and the user id. */
    @JvmStatic
    fun saveLoginData(response: LoginResponseModel) {
        // When data is null every stored value is null, and SharedPreferences treats putString
        // with null as removing the key.
        val data = response.data
        // apply writes to disk in the background; later reads in this process see the new values
        // at once.
        AppConfig.getInstance().preferences.edit()
            .putString("token", data?.token)
            .putString("user_id", data?.user_id)
            .apply()
    }

    /** Stores the signed-in user's details. */
    @JvmStatic
    fun saveUserData(response: LoginResponseModel) {
        val data = response.data
        AppConfig.getInstance().preferences.edit()
            .putString("name", data?.name)
            .putString("email", data?.email)
            .putString("mobile", data?.mobile)
            .putString("image", data?.image)
            .putString("smart_link", data?.smart_link)
            .apply()
    }

    /** Clears the session and returns to the landing screen. */
    fun logout(activity: Activity) {
        val editor = AppConfig.getInstance().preferences.edit()
        // This key list must match the keys written by saveLoginData and saveUserData; a stored
        // key left out here survives logout.
        for (key in listOf("token", "user_id", "name", "email", "mobile", "image", "smart_link")) {
            editor.remove(key)
        }
        // commit writes synchronously, so the cleared session is on disk before the activity
        // finishes.
        editor.commit()
        val intent = Intent(activity, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so Back cannot return to a
        // signed-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /** The session is no longer valid: a dialog left only through its logout button. */
    @JvmStatic
    fun showLogoutDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.let { WindowUtils.setBackgroundColor(Color.TRANSPARENT, it) }
        dialog.setContentView(R.layout.alert_logout_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(BackKeyListener.INSTANCE)
        dialog.findViewById<TextView>(R.id.btn_logout).setOnClickListener(DismissDialogListener(context, dialog))
        dialog.show()
    }
}
