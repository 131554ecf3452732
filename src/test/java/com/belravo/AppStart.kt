package com.belravo

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        if (launch == null) {
            println("The manifest has no launcher activity yet.")
            return
        }
        AppHost.useBackend()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        AppHost.waitUntil { AppHost.shownTexts(activity.window.decorView).size > 3 }
        Thread.sleep(1000)
        AppHost.waitUntil { true }
        println("== " + type.name + " shows:")
        AppHost.shownTexts(activity.window.decorView).forEach { println("  " + it) }
        val png = File("target/screen.png")
        AppHost.screenshot(activity, png)
        println("== screenshot: " + png.absolutePath)
    }
}
