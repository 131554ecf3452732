/*
 * Bottom sheet where a link destination is entered and a link is generated. onActivityCreated
 * fills the field from the saved state or the arguments and attaches the cancel, text-watcher and
 * generate listeners. createLink sends the request through a view model scoped to this fragment.
 * The watcher and the listeners call back into this fragment and read binding, so onCreateView
 * must have set it first.
 */
package app.lordetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.assetpack.LoaderBinding
import app.callbacks.DispatchAdapter
import app.clicks.ActionClickListener
import app.adapter.MultiActionClickListener
import app.config.AppConfig
import app.lordetro.LordeTroFragment.FactoryContract
import app.ui.InfoBottomSheet
import app.viewmodel.LordeTroViewModel
import com.belravo.R
import com.belravo.models.CreateLinkRequestModel

class GenerateNewLinkFragment(
    private val listener: GenerateLinkHost? = null,
) : InfoBottomSheet(),FactoryContract {

    /**
     * The view model is scoped to this fragment itself, so it is cleared with the fragment rather
     * than shared with the activity.
     */
    val viewModel by viewModels<LordeTroViewModel>(
        ownerProducer = {this}
    )

    interface GenerateLinkHost
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: LoaderBinding
    @JvmField var domain:String? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        domain = AppConfig.getInstance().getUserId()
        var bundle = arguments
        savedInstanceState?.also {
            bundle = it
        }
        bundle?.run {
            // There is no safe call on the result, so setText also runs when OUTSIDE_URL is
            // absent, passing null.
            getString("OUTSIDE_URL").run {
                binding.etFeedLink.setText(this)
            }
        }
        binding.ivCancel.setOnClickListener(ActionClickListener(this, 4))
        // The watcher is added after the text is set, so restoring the field does not trigger
        // FeedLinkTextWatcher.
        binding.etFeedLink.addTextChangedListener(FeedLinkTextWatcher(this))
        binding.llBtnGenerateLink.setOnClickListener(MultiActionClickListener(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.layout_generate_new_link, container, false)
        // A missing required view fails with its resource name, in lookup order
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        binding = LoaderBinding(
                view as ConstraintLayout,
                requireChild(R.id.et_feed_link),
                requireChild(R.id.iv_cancel),
                requireChild(R.id.ll_btn_generate_link),
                requireChild(R.id.rl_loader),
                requireChild(R.id.tv_errorText),
                requireChild(R.id.tv_title)
        )

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call adds another observer to what generateLink returns, with this fragment as the
     * lifecycle owner. The results go to a DispatchAdapter built with this fragment and 4.
     */
    fun createLink(destination: String, domain: String?) {
        val createLinkRequestModel = CreateLinkRequestModel(destination, domain)
        viewModel.generateLink(createLinkRequestModel).observe(this,DispatchAdapter(this, 4))
    }

    /**
     * true selects the rounded blue fill and false the error background; requireContext throws if
     * the fragment is not attached.
     */
    fun updateFieldBackground(view: AppCompatEditText, isValid: Boolean) {
        val resId = if(isValid) R.drawable.fill_blue_round_30_corner else R.drawable.bg_item_feed_link_error
        view.background = ContextCompat.getDrawable(requireContext(),resId)
    }

}
