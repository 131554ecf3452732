/*
 * Runs once per process start: it stores the application as the shared static context, starts
 * WebEngage with it, and asks Firebase Messaging for the push token. Both listeners attach to the
 * same token task and see its one result; the success listener only runs when a token arrived.
 */
package com.belravo.common

import android.app.Application
import android.content.Context
import app.callbacks2.DatabaseFunctions
import app.config.AppConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.WebEngage

/**
 * The Application; it keeps the one static app context, sets up analytics and hands the push
 * token to analytics.
 */
class OpenInAppApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
        WebEngage.engage(this)
        val tokenTask = FirebaseMessaging.getInstance().getToken()
        // The login requests send the stored token as the device's push token.
        tokenTask.addOnSuccessListener { AppConfig.getInstance().preferences.edit().putString("FCM_TOKEN", it).apply() }
        // DatabaseFunctions hands the finished token to analytics as the push registration id.
        @Suppress("UNCHECKED_CAST")
        tokenTask.addOnCompleteListener(DatabaseFunctions.CONTEXT_QUERY as OnCompleteListener<String>)
    }

    companion object {
        /**
         * Reading this before onCreate has run throws, since a lateinit property has no default.
         */
        lateinit var appContext: Context
    }
}
