package com.belravo.common

import android.app.Application
import android.content.Context

/**
 * The Application; it keeps the one static app context.
 */
class OpenInAppApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    companion object {
        lateinit var appContext: Context
    }
}
