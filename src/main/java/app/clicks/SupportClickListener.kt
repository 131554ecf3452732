/*
 * Handles a click in one of two modes, fixed when the listener is built. One mode steps the
 * product tour list back one item. The other opens an e-mail composer addressed to support when
 * the network is up, and shows a short toast instead when it is not.
 */
package app.clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.belravo.MainActivity
import com.belravo.R
import com.belravo.common.OpenInAppApplication

// Action 0 scrolls the list back by one item; any other action opens a support e-mail.
class SupportClickListener constructor(private val activity: MainActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.apply {
                    // Uses the first visible item, so the step back lands just before it. For
                    // example, first visible item 2 scrolls to 1; at 0 nothing happens, because
                    // there is no earlier item.
                    val position = (activity.binding.productTourList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (position > 0) {
                        activity.binding.productTourList.scrollToPosition(position - 1)
                    }
                }
            }
            else -> when {
                activity.isNetworkConnected -> {
                    // ACTION_SENDTO with a mailto URI is answered only by mail apps. The subject
                    // is passed as an extra.
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support")
                    emailIntent.data = Uri.parse("mailto:" + "support@company.example")
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(emailIntent)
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
