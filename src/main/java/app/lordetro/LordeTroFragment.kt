/*
 * Shows a created link in a bottom sheet and lets the user change its prefix, suffix and domain.
 * The create factory puts the link fields into the fragment arguments and keeps the domain list in
 * the companion object. onActivityCreated reads the fields back from saved state, or from the
 * arguments when there is none, fills the views and builds the domain list. Choosing a domain runs
 * an availability check with the current prefix and suffix text. The view model's LiveData results
 * go to separate observer objects, and updateSubmitButtonState turns the publish button on or off
 * from the visibility of the error labels.
 */
package app.lordetro

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DomainAdapter
import app.adapter.MultiActionClickListener
import app.adapters.BundleUtils
import app.assetpack.ViewUtils
import app.callbacks.PendingAction
import app.callbacks.ResponseHandler
import app.clicks.ActionClickListener
import app.config.AppConfig
import app.databinding.FragmentLinkBinding
import app.repository.DomainRepository
import app.ui.InfoBottomSheet
import app.viewmodel.LordeTroViewModel
import com.belravo.R
import com.belravo.models.CheckUrlAvailableRequestModel
import com.belravo.models.Domain
import com.belravo.models.UpdateUrlRequestModel

/**
 * The factory parameter defaults to the companion object, and create passes that same companion
 * explicitly.
 */
class LordeTroFragment(
   private val factory : FactoryContract = Factory
) : InfoBottomSheet(), CreatedSuccessfulLinkFragment.CreatedLinkHost, DomainAdapter.OnDomainSelectedListener {

   lateinit var binding:FragmentLinkBinding
    @JvmField var webLink:CreatedSuccessfulLinkFragment? = null
    private var domainAdapter: DomainAdapter? = null

    @JvmField var accessToken: String? = null
    @JvmField var linkId: String? = null
    private var linkThumbnail: String? = null
    private var linkTitle: String? = null
    private var linkOriginal: String? = null
    private var linkSmart: String? = null
    private var linkPrefix: String? = null
    private var linkSuffix: String? = null

    @JvmField var checkTimer: CountDownTimer? = null

    val viewModel by viewModels<LordeTroViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The access token is read again from AppConfig each time the activity is created, so it
        // holds whatever value AppConfig has at that moment.
        accessToken = AppConfig.getInstance().getAccessToken()
        // The arguments are used only when savedInstanceState is null; when a saved bundle exists,
        // its values replace all seven fields, including any it lacks, which become null.
        var bundle = savedInstanceState
        if (bundle == null) {
            bundle = this.arguments
        }
        bundle?.let {
            linkId = it.getString(LINK_ID)
            linkThumbnail = it.getString(LINK_THUMBNAIL)
            linkTitle = it.getString(LINK_TITLE)
            linkOriginal = it.getString(LINK_ORIGINAL)
            linkSmart = it.getString(LINK_SMART)
            linkPrefix = it.getString(LINK_PREFIX)
            linkSuffix = it.getString(LINK_SUFFIX)
        }

        // A null or empty title hides the label instead of showing a blank line, and the original
        // URL below is handled the same way.
        if (linkTitle.isNullOrEmpty())
            ViewUtils.hide(binding.tvLinkTitle)
        else {
            ViewUtils.show(binding.tvLinkTitle)
            binding.tvLinkTitle.text = linkTitle
        }

        if (linkOriginal.isNullOrEmpty())
            ViewUtils.hide(binding.tvLinkUrl)
        else {
            ViewUtils.show(binding.tvLinkUrl)
            binding.tvLinkUrl.text = linkOriginal
        }

        ViewUtils.loadImage(this.binding.ivLink, linkThumbnail)
        binding.tvProducedLinkUrl.text = linkSmart
        binding.etFeedPrefix.setText(linkPrefix)
        binding.etFeedSuffix.setText(linkSuffix)

        // domains is companion-level state set by the most recent create call, so every instance
        // shares it; a null or empty list dismisses the sheet.
        if(domains.isNullOrEmpty()) {
            dismiss()
        }

        domainAdapter = DomainAdapter(domains, this)

        binding.rvDomainOption.layoutManager = LinearLayoutManager(context)
        binding.rvDomainOption.adapter = domainAdapter

        binding.ivCancel.setOnClickListener(ActionClickListener(this, 7))
        binding.llBtnPublish.setOnClickListener(MultiActionClickListener(this, 5))
        binding.etFeedPrefix.addTextChangedListener(TimerTextWatcher(this))
        binding.etFeedSuffix.addTextChangedListener(SuffixTextWatcher(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // This listener is set again on every resume. The dialog calls only the DialogInterface
        // overload; it returns false for any key other than back, so those keys keep their normal
        // handling.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener, View.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The back key is consumed so the sheet stays open
                    return true
                }
                return false
            }

            override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                TODO("Not yet implemented")
            }
        })
    }

    /**
     * The suffix text becomes the slug and the prefix text becomes the prefix, both trimmed, so "
     * shop " is sent as "shop". The domain name comes from the view model value stored just above.
     */
    override fun onDomainSelected(domainName: String, domainId: String) {
        viewModel.domainName = domainName
        viewModel.domainId = domainId
        checkUrlAvailability("domain",accessToken,binding.etFeedSuffix.text.toString().trim(),binding.etFeedPrefix.text.toString().trim(),viewModel.domainName, linkId)
    }

    fun observeDomains(s: String?) {
          // If getInstance returns null, the safe calls skip the observation and nothing happens.
          // Otherwise s and this fragment go to the ComposedFailable observer.
          DomainRepository.getInstance()?.getDomains()?.observe(this@LordeTroFragment, ComposedFailable(s, this))}

    fun checkUrlAvailability(
        s: String?,
        accessToken: String?,
        slug: String?,
        prefix: String?,
        domain: String?,
        linkId: String?
    ) {
        // Each call builds a new request and attaches a new PendingAction observer that carries s.
        // Because the observer is tied to the fragment's own lifecycle, it stays active until the
        // fragment is destroyed.
        val checkUrl = CheckUrlAvailableRequestModel(accessToken, slug, prefix, domain, linkId)
        viewModel.checkUrlAvailable(checkUrl)
            .observe(this@LordeTroFragment, PendingAction(this@LordeTroFragment, s))
    }

    fun updateUrl(
        linkId: String?,
        shortLink: String?,
        prefix: String?,
        domain: String?,
        slug: String?
    ) {
        // The model takes its arguments in the order linkId, shortLink, prefix, domain, slug,
        // which differs from the argument order of checkUrlAvailability.
        val model = UpdateUrlRequestModel(linkId, shortLink, prefix, domain, slug)
        viewModel.updateUrl(model)
            .observe(this@LordeTroFragment, ResponseHandler(this@LordeTroFragment, 4))
    }

    fun updateSubmitButtonState(buttonState: Int) {
        // The button is enabled only if buttonState is non-zero and none of the three error labels
        // is VISIBLE; a label that is INVISIBLE or GONE does not block it. For example, a visible
        // prefix error gives the button a 0.2 alpha and the theme_black tint and disables it.
        if (binding.tvNotAvailablePrefix.visibility != View.VISIBLE && binding
            .tvNotAvailableSuffix.visibility != View.VISIBLE &&
                    buttonState != 0 && binding.tvErrorText.visibility != View.VISIBLE) {
            binding.llBtnPublish.alpha = 1.0f
            binding.llBtnPublish.backgroundTintList = requireContext().getColorStateList(R.color.primary)
            binding.llBtnPublish.isEnabled = true
            binding.llBtnPublish.isClickable = true
            binding.llBtnPublish.isFocusable = true
        } else {
            binding.llBtnPublish.backgroundTintList = requireContext().getColorStateList(R.color.theme_black)
            binding.llBtnPublish.alpha = 0.2f
            binding.llBtnPublish.isEnabled = false
            binding.llBtnPublish.isClickable = false
            binding.llBtnPublish.isFocusable = false
        }
    }


    /**
     * The cache is emptied when the view is destroyed, so no View reference outlives its layout.
     */
    override fun clearViewCache() { viewCache.clear() }


    /**
     * The map is a LinkedHashMap keyed by Int, so it keeps entries in insertion order.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * The companion object is named Factory and implements FactoryContract, which lets it serve as
     * the constructor's default value.
     */
    companion object Factory : LordeTroFragment.FactoryContract {
        private var domains:List<Domain>? = null
        const val LINK_ID = "LINK_ID"
        const val LINK_THUMBNAIL = "LINK_THUMBNAIL"
        const val LINK_TITLE = "LINK_TITLE"
        const val LINK_ORIGINAL = "LINK_ORIGINAL"
        const val LINK_SMART = "LINK_SMART"
        const val LINK_PREFIX = "LINK_PREFIX"
        const val LINK_SUFFIX = "LINK_SUFFIX"

        fun create(
            linkId: String?,
            linkThumbnail: String?,
            linkTitle: String?,
            linkOriginal: String?,
            linkSmart: String?,
            linkPrefix: String?,
            linkSuffix: String?,
            domainList: List<Domain>?
        ): LordeTroFragment {
            // The domain list is kept in static state rather than in the bundle, so saved state
            // does not restore it, and a later create call replaces it for every instance.
            domains = domainList
            // BundleUtils.create receives the first two key-value pairs, and the remaining five
            // strings are added one by one.
            val bundle = BundleUtils.create(LINK_ID, linkId, LINK_THUMBNAIL, linkThumbnail)
            bundle.putString(LINK_TITLE, linkTitle)
            bundle.putString(LINK_ORIGINAL, linkOriginal)
            bundle.putString(LINK_SMART, linkSmart)
            bundle.putString(LINK_PREFIX, linkPrefix)
            bundle.putString(LINK_SUFFIX, linkSuffix)

            val fragment = LordeTroFragment(this)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * FactoryContract declares no members, so any object can implement it.
     */
    interface FactoryContract
}
