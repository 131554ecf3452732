/*
 * Starts whatever activity the manifest marks as launcher, following at most one activity that it
 * starts, then prints the visible texts and saves a screenshot. The run is marked as a first
 * launch, so the launcher may hand over to another screen before anything shows. Native graphics
 * mode makes the draw in AppHost.screenshot produce real pixels for the PNG.
 */
package com.belravo

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: runs the manifest's launcher activity with the backend stand-in on 127.0.0.1,
 * prints what the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // With no launcher entry the run reports this and returns, so the test still passes.
        if (launch == null) {
            println("The manifest has no launcher activity yet.")
            return
        }
        AppHost.useBackend(firstLaunch = true)
        @Suppress("UNCHECKED_CAST")
        var type = Class.forName(launch.component!!.className) as Class<out Activity>
        var activity = Robolectric.buildActivity(type, launch).setup().get()
        // A first start opens the video tour over the landing.
        val next = shadowOf(activity).nextStartedActivity
        // Only the first started activity is followed; anything it starts in turn is not built.
        if (next != null) {
            @Suppress("UNCHECKED_CAST")
            type = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        // First waits for any text to appear, then sleeps a second and drains the looper once
        // more, so late answers and image loads land before the texts and the screenshot are
        // taken.
        AppHost.waitUntil { AppHost.shownTexts(activity.window.decorView).isNotEmpty() }
        Thread.sleep(1000)
        AppHost.waitUntil { true }
        println("== " + type.name + " shows:")
        AppHost.shownTexts(activity.window.decorView).forEach { println("  " + it) }
        val png = File("target/screen.png")
        AppHost.screenshot(activity, png)
        println("== screenshot: " + png.absolutePath)
    }
}
