/*
 * Handles clicks for several screens in one listener: clickType picks a branch, and each branch
 * casts targetClass to the type it expects. Type 0 completes the downloaded update, and 1 and the
 * fallback branch show the same info-dialog layout with different texts. Type 2 copies a created
 * link and tracks it, 3 opens a help URL when online, 4 highlights the second chart filter, and 5
 * advances onboarding or ends it.
 */
package app.ui

import app.lordetro.CreatedSuccessfulLinkFragment
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.belravo.R
import com.belravo.common.OpenInAppApplication
import com.belravo.ui.dashboard.DashboardActivity
import com.belravo.ui.faq.FaqActivity
import com.belravo.ui.loginOptionLinkGenerate.GenerateLinkBeforeLoginActivity
import com.belravo.ui.norbeVik.NorbeVikActivity
import com.belravo.ui.onboarding.OnBoardingActivity
import com.belravo.ui.overAllStats.OverallStatusActivity
import app.dialog.DeviceUtils
import app.config.AppConfig

/**
 *
 * ViewClick Class to handle onClick of views
 *
 * [ViewClickListener] handles view clicks of several screens; [clickType] selects the action
 * that runs on [targetClass].
 */

class ViewClickListener(
    val targetClass: Any,
    private val clickType: Int
) : View.OnClickListener {

    /**
     * If targetClass does not match the type the selected branch casts to, the click throws
     * ClassCastException.
     */
    override fun onClick(v: View) {

        when (clickType) {

            //App Update ViewClick
            0 -> {
                val activity = targetClass as BaseActivity
                // Installs the downloaded flexible update, which restarts the app.
                activity.appUpdateManager.completeUpdate()
            }

            //DashBoard Activity Click Info Popup
            1 -> {
                val activity = targetClass as DashboardActivity

                val title = activity.getString(R.string.total_clicks)
                val desc = activity.getString(R.string.total_clicks_msg)
                // Builds a fresh untitled dialog on each click with a transparent window
                // background, so only the layout's own shape shows.
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.alert_info_dialog)
                dialog.setCanceledOnTouchOutside(true)
                // The width matches the screen and the height wraps the content; this is set after
                // setContentView.
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener { dialog.dismiss() }
                dialog.findViewById<TextView>(R.id.tv_info_title).text = title
                dialog.findViewById<TextView>(R.id.tv_info_desc).text = desc
                dialog.show()
            }

            //Created Link Copy
            2 -> {
                val fragment = targetClass as CreatedSuccessfulLinkFragment
                val cm = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A null or empty webLink falls back to url; for example, webLink "" copies url.
                val clipboardData: ClipData = if (fragment.webLink.isNullOrEmpty()){
                    ClipData.newPlainText("text", fragment.url)
                }else{
                    ClipData.newPlainText("text", fragment.webLink)
                }
                cm.setPrimaryClip(clipboardData)
                val message = "Smart link copied to clipboard"
                // Always true for this fixed message, so the toast is always shown.
                if (!message.isNullOrBlank()) {
                    Toast.makeText(OpenInAppApplication.appContext, message, Toast.LENGTH_SHORT).show()
                }
                // Analytics records the text displayed in tvLinkUrl, not the ClipData value
                // built above.
                fragment.eventParams["link"] = fragment.binding.tvLinkUrl.text.toString()
                fragment.analytics.track("Copy Link Button Clicked", fragment.eventParams)
            }

            //FAQ
            3 -> {
                val activity = targetClass as FaqActivity
                // When offline, the else branch shows the one "No internet" toast.
                if (activity.checkInternet(false)) {
                    // The URL comes from a string resource and opens through DeviceUtils.
                    DeviceUtils.openUrl(
                        activity,
                        activity.getString(R.string.interakt_url)
                    )
                } else {
                    val message = activity.getString(R.string.internet)
                    if (!message.isNullOrBlank()) {
                        Toast.makeText(OpenInAppApplication.appContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            //My Link Analytics ViewClick
            4 -> {
                val activity = targetClass as NorbeVikActivity

                // Colours the link-based label primary and the other three grey, marking it as the
                // selected filter.
                activity.binding.myLinkInfoLineChart.tvGlobalBased.setTextColor(
                    ContextCompat.getColor(activity, R.color.grey_hint)
                )
                activity.binding.myLinkInfoLineChart.tvLinkBasedGraph.setTextColor(
                    ContextCompat.getColor(activity, R.color.primary)
                )
                activity.binding.myLinkInfoLineChart.tvLocationBased.setTextColor(
                    ContextCompat.getColor(activity, R.color.grey_hint)
                )
                activity.binding.myLinkInfoLineChart.tvSourceBased.setTextColor(
                    ContextCompat.getColor(activity, R.color.grey_hint)
                )
                // Only the second underline stays visible, matching the label coloured above.
                activity.binding.myLinkInfoLineChart.viewFilter1.visibility = View.INVISIBLE
                activity.binding.myLinkInfoLineChart.viewFilter2.visibility = View.VISIBLE
                activity.binding.myLinkInfoLineChart.viewFilter3.visibility = View.INVISIBLE
                activity.binding.myLinkInfoLineChart.viewFilter4.visibility = View.INVISIBLE

                // selectedTab stores the label's displayed text, not an index.
                activity.selectedTab= activity.binding.myLinkInfoLineChart.tvLinkBasedGraph.text.toString()

            }

            //OnBoarding Screen
            5 -> {
                val activity = targetClass as OnBoardingActivity
                // With three layouts and currentItem 1, current is 2 and the pager moves on; with
                // currentItem 2, current is 3 and onboarding ends.
                val current: Int = activity.binding.viewPager.currentItem + 1
                if (current < activity.layouts.size) {
                    // move to next screen
                    activity.binding.viewPager.currentItem = current
                } else {
                    // Records that onboarding is done under IS_FIRST_TIME_LAUNCH before leaving
                    // the screen.
                    AppConfig.getInstance().preferences.edit()
                        .putBoolean("IS_FIRST_TIME_LAUNCH", false).apply()
                    val intent =
                        Intent(activity, GenerateLinkBeforeLoginActivity::class.java)
                    activity.startActivity(intent)
                    // Finishing removes onboarding from the back stack, so Back does not return to
                    // it.
                    activity.finish()
                }
            }

            //Overall Stats extra income info popup
            else -> {
                // Every clickType other than 0 through 5 lands here and expects an
                // OverallStatusActivity.
                val activity = targetClass as OverallStatusActivity

                val title = activity.getString(R.string.extra_income)
                val desc = activity.getString(R.string.extra_income_msg)
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.alert_info_dialog)
                dialog.setCanceledOnTouchOutside(true)
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The cancel icon dismisses the dialog; tapping outside also closes it, since
                // outside-touch cancel is enabled.
                dialog.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener { dialog.dismiss() }
                dialog.findViewById<TextView>(R.id.tv_info_title).text = title
                dialog.findViewById<TextView>(R.id.tv_info_desc).text = desc
                dialog.show()
            }
        }
    }
}
