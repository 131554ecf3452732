/*
 * Shows a bottom sheet confirming a created link. onCreateView inflates the layout and binds its
 * views. onActivityCreated then reads the link values from the saved state or the arguments,
 * displays the url, and gives each of four action views a click listener that receives this
 * fragment.
 */
package app.lordetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.clicks.LinkClickListener
import app.clicks.DismissClickListener
import app.databinding.ShareLinkBinding
import app.ui.InfoBottomSheet
import app.ui.ViewClickListener
import app.ui.clicks.ActionClickListener
import com.belravo.R

class CreatedSuccessfulLinkFragment(
    private val listener: CreatedLinkHost? = null,
) : InfoBottomSheet() {

    interface CreatedLinkHost
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * These three fields are filled from the bundle keys URL, LINK_WEB and LINK_ID, and each stays
     * null when its key is absent.
     */
    var webLink:String? = null
    var url:String? = null
    @JvmField var linkId:String?=null

    /**
     * This is assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ShareLinkBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A non-null saved state replaces the arguments entirely rather than merging with them, so
        // keys found only in the arguments then read as null.
        var bundle = arguments
        savedInstanceState?.also {
            bundle = it
        }
        bundle?.run {
            url = getString("URL")
            webLink = getString("LINK_WEB")
            linkId = getString("LINK_ID")

            getString("LOGIN_LATER")?.run {

            }
        }
        if (url.toString().contains("https://"))
            binding.tvLinkUrl.text = url?.replace("https://", "")
        else
            binding.tvLinkUrl.text = url
        binding.ivCancel.setOnClickListener(LinkClickListener(this, 2))
        binding.ivLinkOpenWeb.setOnClickListener(DismissClickListener(this, 3))
        binding.llCopySmartLink.setOnClickListener(ViewClickListener(this, 2))
        binding.llShareSmartLink.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.layout_created_successful_link, container, false)
        // A missing required view fails with its resource name, in lookup order
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // All thirteen ids must exist in the layout. The root must be a ConstraintLayout, or the
        // cast throws ClassCastException.
        binding = ShareLinkBinding(
            view as ConstraintLayout,
            requireChild(R.id.bottom),
            requireChild(R.id.iv_cancel),
            requireChild(R.id.iv_link_open_web),
            requireChild(R.id.iv_successful),
            requireChild(R.id.ll_action_smart_link),
            requireChild(R.id.ll_copy_smart_link),
            requireChild(R.id.ll_share_smart_link),
            requireChild(R.id.share_disclaimer),
            requireChild(R.id.smart_link),
            requireChild(R.id.tv_copy_smart_link),
            requireChild(R.id.tv_https),
            requireChild(R.id.tv_link_url),
            requireChild(R.id.tv_success_msg)

        )



        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
