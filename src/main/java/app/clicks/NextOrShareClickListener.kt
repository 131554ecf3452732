/*
 * Handles a click in one of two modes, fixed when the listener is built. One mode steps the
 * product tour list forward. The other hides the keyboard and submits when the network is up, or
 * shows a short toast when it is not.
 */
package app.clicks

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DeviceUtils
import com.belravo.MainActivity
import com.belravo.R
import com.belravo.common.OpenInAppApplication

// Action 0 scrolls the list forward by one item; any other action submits the entered link.
class NextOrShareClickListener constructor(private val activity: MainActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.apply {
                    // Uses the last visible item, so a partly shown item counts. For example, with
                    // 5 items and item 3 last visible, 3 < 4 scrolls to item 4; with item 4 last
                    // visible, nothing happens.
                    val position = (activity.binding.productTourList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (position < tourAdapter?.itemCount!! - 1) {
                        activity.binding.productTourList.scrollToPosition(position + 1)
                    }
                }
            }
            else -> {
                // The keyboard is hidden first, whether the submit goes ahead or the offline toast
                // is shown.
                DeviceUtils.hideKeyboard(activity, activity.binding.footer.etFeedLink)
                when {
                    activity.isNetworkConnected -> activity.apply {
                        submit("", "")
                    }
                    else -> {
                        // A blank message string shows no toast.
                        activity.resources.getString(R.string.internet)?.also { note ->
                            if (!note.isBlank()) Toast.makeText(OpenInAppApplication.appContext, note, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }
}
