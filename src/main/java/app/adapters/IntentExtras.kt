/*
 * Writes a boolean into a bundle, copies extras onto an intent, and returns the shared settings
 * singleton.
 */
package app.adapters

import android.content.Intent
import android.os.Bundle
import app.config.AppConfig

/**
 * Finishes the dashboard extras and hands back the settings for the caller's preference write.
 */
object IntentExtras {
    /** Puts the boolean into the bundle, puts the extras on the intent and returns the settings. */
    fun attach(bundle: Bundle, key: String, value: Boolean, intent: Intent, extras: Bundle): AppConfig {
        // Runs first, so the boolean is copied too when bundle is the same object as extras.
        bundle.putBoolean(key, value)
        intent.putExtras(extras)
        return AppConfig.getInstance()
    }
}
