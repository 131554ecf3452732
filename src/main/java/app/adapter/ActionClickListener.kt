package app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.dialog.LoginConstants
import com.belravo.common.OpenInAppApplication
import com.belravo.models.DashBoardData
import com.belravo.models.NorbeVikDataModel
import com.belravo.ui.norbeVik.NorbeVikActivity

/**
 * Type 0: copies the link of a dashboard item to the clipboard.
 * Any other type: tracks the "talk to us" card click and opens the support chat.
 */
class ActionClickListener : View.OnClickListener {

    /**
     * For type 0, this is the DashboardLinkAdapter and dashBoardData is its LinkViewHolder. For
     * any other type, they are a NorbeVikActivity and a NorbeVikDataModel. A
     * mismatched pair throws ClassCastException on click.
     */
    val activity : Any
    val dashBoardData : Any
    val type: Int

    constructor(activity: Any, viewHolder: Any, type: Int) {
        this.activity = activity
        this.dashBoardData = viewHolder
        this.type = type
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                var cc = (dashBoardData as DashboardLinkAdapter.LinkViewHolder).itemView.context
                // The position is read at click time rather than at construction, so it follows
                // the holder through recycling. It is negative when the holder is not bound to an
                // item, and the click is then ignored.
                val position: Int = dashBoardData.adapterPosition
                if (position >= 0) {
                    var holderObject = activity as DashboardLinkAdapter
                    val dashBoardData: DashBoardData? = holderObject.links?.get(position)
                    if (dashBoardData != null) {
                        val clipboard: ClipboardManager =
                            cc?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies smart_link, the link the row displays.
                        val clip = ClipData.newPlainText("text", dashBoardData.smart_link)
                        clipboard.setPrimaryClip(clip)
                        if (!"Smart link copied to clipboard".isBlank())
                            Toast.makeText(
                                OpenInAppApplication.appContext,
                                "Smart link copied to clipboard",
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }

            else -> {
                val analyticsActivity = activity as NorbeVikActivity
                val norbeVikData = dashBoardData as NorbeVikDataModel
                analyticsActivity.analytics.track("Talk to Us Card Clicked", analyticsActivity.eventParams)
                LoginConstants.openWhatsApp(
                    analyticsActivity,
                    norbeVikData.support_whatsapp_number
                )
            }
        }
    }
}
