/*
 * Gives one lazily created settings object backed by a private SharedPreferences file; each getter
 * reads the stored value on every call, and the URL getters fall back to a bundled string or build
 * on the base URL.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import com.belravo.R
import com.belravo.common.OpenInAppApplication

/**
 * The app's settings, kept in one SharedPreferences.
 */
class AppConfig private constructor(private val context: Context) {
    /**
     * Public, so callers can write settings through it directly; the getters see those writes on
     * their next read.
     */
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("belravo", Context.MODE_PRIVATE)

    /** The server's base URL: the "base_url" setting, else R.string.base_url (this machine). */
    fun getBaseUrl(): String =
        preferences.getString("base_url", null) ?: context.getString(R.string.base_url)

    /** The signed-in user's id, stored at login. */
    fun getUserId(): String? = preferences.getString("user_id", null)

    /** The session token every request carries, stored at login and on refresh. */
    fun getAccessToken(): String? = preferences.getString("token", null)

    /** The support WhatsApp number sent by the landing, dashboard and FAQ screens. */
    fun getSupportContact(): String? = preferences.getString("KEY_SUPPORT_CONTACT", null)

    /** The support chat link for the stored support number, or null when none is stored. */
    fun getSupportUrl(): String? =
        getSupportContact()?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }?.let { "https://wa.me/$it" }

    /** The help page: the "help_url" setting, else the FAQ page of the server. */
    fun getHelpUrl(): String = preferences.getString("help_url", null) ?: getBaseUrl() + "faq"

    companion object {
        private var instance: AppConfig? = null

        /**
         * Created on first call with the application context, which must already be set; later
         * calls return the same object.
         */
        @JvmStatic
        fun getInstance(): AppConfig =
            instance ?: AppConfig(OpenInAppApplication.appContext).also { instance = it }
    }
}
