/*
 * Shared Robolectric helpers for the tests: one lazily started local backend, a way to make the
 * device report no network, a loop that drains the main looper until a condition holds, and two
 * readers of what a screen shows, as text or as a PNG. Tests call useBackend before building an
 * activity so that the app reads the backend's base URL. They then use waitUntil to let network
 * answers that are posted to the main thread run before they assert.
 */
package com.belravo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConfig
import backend.BackendServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

/** Test host: the backend stand-in on 127.0.0.1, main-looper waits, and what a screen shows. */
object AppHost {
    /** One backend stand-in for the whole test run. */
    val backend: BackendServer by lazy { BackendServer.start(0) }

    /** Points the app's base-URL setting at the backend stand-in; not a first start unless [firstLaunch]. */
    fun useBackend(firstLaunch: Boolean = false): BackendServer {
        // commit() writes synchronously, unlike apply(), so an activity built right after this
        // call already reads the new base URL and first-launch flag.
        AppConfig.getInstance().preferences.edit().putString("base_url", backend.baseUrl())
            .putBoolean("IS_FIRST_TIME_LAUNCH", firstLaunch).commit()
        return backend
    }

    /** Makes the device report no network. */
    fun goOffline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Only the shadow's active network info changes: it reports a disconnected Wi-Fi network,
        // so any code that reads activeNetworkInfo sees no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The deadline is checked only after an idle pass and a test of done, so done always
            // runs at least once. waitUntil { true } therefore just drains the looper a single
            // time.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // The pause gives background threads time to deliver their answers, which the next
            // idle pass then runs on the main looper.
            Thread.sleep(20)
        }
    }

    /** The texts of the shown TextViews (buttons and fields included), in layout order. */
    fun shownTexts(view: View): List<String> = when {
        // A view that is not VISIBLE ends the recursion, so nothing inside a hidden or gone parent
        // is reported.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Writes a PNG of the activity's window. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // maxOf(…, 1) keeps createBitmap from throwing when the window has not been laid out yet
        // and has zero width or height.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
