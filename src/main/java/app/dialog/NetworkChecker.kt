/*
 * Reads connectivity from ConnectivityManager each time the property is read; nothing is cached.
 */
package app.dialog

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network.
 */
class NetworkChecker(private val context: Context) {
    /** True when the active network is connected. */
    val isNetworkAvailable: Boolean
        get() {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // With no active network the info is null, which counts as unavailable.
            return activeNetwork != null && activeNetwork.isConnected
        }
}
