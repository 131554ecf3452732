/*
 * Reacts to install-state updates for a flexible update in a BaseActivity. A finished download
 * shows the restart snackbar, a completed install unregisters this listener from the activity's
 * update manager, and every other state is only logged.
 */
package app.ui

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import timber.log.Timber

class InstallStateListener(private val activity: BaseActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(installState: InstallState) {
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                activity.showUpdateSnackbar()
            }
            //execute on update complete
            InstallStatus.INSTALLED -> {
                // After this call no further state updates reach this listener.
                activity.appUpdateManager.unregisterListener(this)
            }
            else -> {
                Timber.i("InstallStateUpdatedListener: state: %s", installState.installStatus())
            }
        }
    }
}
