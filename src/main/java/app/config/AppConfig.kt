package app.config

import android.content.Context
import android.content.SharedPreferences
import com.belravo.R
import com.belravo.common.OpenInAppApplication

/**
 * The app's settings, kept in one SharedPreferences.
 */
class AppConfig private constructor(private val context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("belravo", Context.MODE_PRIVATE)

    /** The server's base URL: the "base_url" setting, else R.string.base_url (this machine). */
    fun getBaseUrl(): String =
        preferences.getString("base_url", null) ?: context.getString(R.string.base_url)

    companion object {
        private var instance: AppConfig? = null

        @JvmStatic
        fun getInstance(): AppConfig =
            instance ?: AppConfig(OpenInAppApplication.appContext).also { instance = it }
    }
}
