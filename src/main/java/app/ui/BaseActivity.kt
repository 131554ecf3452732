/*
 * Provides the shared base for the app's activities: toolbar setup, network checks, a flexible
 * in-app update and an in-app review prompt. In onStart it sets dark status-bar icons on newer
 * systems, asks Play for update info and, when a flexible update is available, registers
 * InstallStateListener and starts the update flow. It also requests review info for later use. The
 * listener shows a snackbar when the download finishes, and the snackbar's action goes through
 * ViewClickListener type 0 to complete the install. onResume restarts a flow that is already in
 * progress, and onActivityResult reports a failed update flow with a toast.
 */
package app.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.view.MenuItem
import android.view.WindowInsetsController
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.belravo.MainActivity
import com.belravo.R
import com.belravo.common.OpenInAppApplication
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage
import app.dialog.NetworkChecker
import java.util.HashMap

/**
 * Base class for other activity which defines default toolbar, back button behavior, network connection check
 */

open abstract class BaseActivity : AppCompatActivity() {
    /**
     * Created on the first checkInternet call and reused after that; because it is a public var,
     * subclasses can swap it.
     */
    var networkChecker: NetworkChecker? = null

    /**
     * Created on first use with this activity as context; InstallStateListener and
     * ViewClickListener reach it through this public property.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }
    /**
     * A single lazy instance per activity, so the object registered in onStart is the same one
     * InstallStateListener later unregisters.
     */
    private val installStateUpdatedListener: InstallStateUpdatedListener by lazy {
        InstallStateListener(this)
    }

    /**
     * Replaced by a new manager on every onStart.
     */
    private var reviewManager: ReviewManager? = null
    /**
     * Stays null until a requestReviewFlow task succeeds; a failed later request leaves the
     * previous value in place.
     */
    @JvmField var reviewInfo: ReviewInfo? = null

    //web engage
    @JvmField val analytics: Analytics = WebEngage.get().analytics()
    /**
     * A mutable map shared with subclasses; entries stay between track calls unless something
     * removes them.
     */
    @JvmField val eventParams: HashMap<String, Any> = HashMap()

    /** Default setup for toolbar */
    fun setupToolbar(
        toolbar: Toolbar,
        titleId: Int = 0,
        homeEnabled: Boolean,
    ): ActionBar? {
        // titleId 0, the default, sets null text and so empties the title view; any other value is
        // resolved as a string resource.
        toolbar.findViewById<TextView>(R.id.tv_title).text =
            if (titleId != 0) getString(titleId) else null
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.theme_black))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // supportActionBar, read next, reflects this toolbar only after this call.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow_svg)
            actionBar.setDisplayHomeAsUpEnabled(homeEnabled)
        }
        // Can be null, so callers must null-check before using it.
        return actionBar
    }

    /** Check network availability */
    val isNetworkConnected: Boolean
        get() {
            val cm =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network gives false, and so does a network that exists but is not yet
            // connected.
            val activeNetwork = cm.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }

    /** Check network availability through network checker */
    fun checkInternet(showToast: Boolean): Boolean {
        if (networkChecker == null) {
            networkChecker = NetworkChecker(this)
        }
        // The checker was created above, so the false fallback only satisfies the nullable type.
        val isNetworkAvailable = networkChecker?.isNetworkAvailable ?: false
        if (showToast && !isNetworkAvailable) {
            val message = getString(R.string.internet)
            // A blank resource string shows no toast; the application context keeps the toast
            // independent of this activity.
            if (!message.isNullOrBlank()) {
                Toast.makeText(OpenInAppApplication.appContext, message, Toast.LENGTH_SHORT).show()
            }
        }
        return isNetworkAvailable
    }

    /**
     * INSTALL_REQUEST_CODE is passed by both startUpdateFlowForResult calls and matched in
     * onActivityResult.
     */
    companion object {
        //to get the result of activity when app updates
        const val INSTALL_REQUEST_CODE = 1991
    }

    /**
     * Called by InstallStateListener once the download finishes. The indefinite duration keeps the
     * bar up until it is acted on or dismissed, and its action calls completeUpdate to install.
     */
    fun showUpdateSnackbar() {
        val snackBar = Snackbar.make(
            findViewById(android.R.id.content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackBar.setAction(
            "RESTART",
            ViewClickListener(
                this,
                0
            )
        )
        snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.primary))

        snackBar.show()
    }

    open fun requestInAppReview() {
        val manager = reviewManager
        val info = reviewInfo
        // Does nothing until the onStart review request has succeeded and a manager exists.
        if (info != null && manager != null) {
            val flow = manager.launchReviewFlow(this, info)
            // Nothing to do once the review flow has finished
            flow.addOnCompleteListener { }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //app update intent result
        if (requestCode == INSTALL_REQUEST_CODE) {
            // Any result other than RESULT_OK, including a cancel by the user, shows the failure
            // toast.
            if (resultCode != RESULT_OK) {
                val message = getString(R.string.app_update_fail)
                if (!message.isNullOrBlank()) {
                    Toast.makeText(OpenInAppApplication.appContext, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Android home
        if (this !is MainActivity && item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Resumes a flexible flow that was left in progress, for example when the user comes back
        // mid-download, using the same request code.
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener {
                // If an update flow is already in progress, resume it.
                if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        it,
                        AppUpdateType.FLEXIBLE,
                        this,
                        INSTALL_REQUEST_CODE
                    )
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Runs on API 30 and above only; because the flag is also the mask, only the
        // light-status-bar bit changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = window.decorView.windowInsetsController
            windowInsetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS /* dark icons theme */,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            /* mask */)
        }

        //AppUpdate
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener {
                // The listener is registered before the flow starts, so the DOWNLOADED state
                // reaches it.
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Request the update.

                    appUpdateManager.registerListener(installStateUpdatedListener)

                    appUpdateManager.startUpdateFlowForResult(it,AppUpdateType.FLEXIBLE,this,INSTALL_REQUEST_CODE)
                }
            }

        //Review Manager
        reviewManager = ReviewManagerFactory.create(this)

        // This is asynchronous, so reviewInfo is set only later, when the task completes
        // successfully.
        val request = reviewManager?.requestReviewFlow()
        request?.addOnCompleteListener { taskReviewInfo ->
            if (taskReviewInfo.isSuccessful) {
                reviewInfo = taskReviewInfo.result
            }
        }
    }
}
