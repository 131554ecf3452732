/*
 * Builds the FAQ screen, wires its four controls to shared listener classes picked by a number,
 * and loads the questions at once. loadFaq observes FaqViewModel's LiveData with a DispatchAdapter
 * built from this activity and FAQ_RESPONSE. binding must be set before loadFaq or any listener
 * runs.
 */
package com.belravo.ui.faq

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiActionClickListener
import app.callbacks.DispatchAdapter
import app.clicks.ActionClickListener
import app.config.AppConfig
import app.databinding.ActivityFaqBinding
import app.lordetro.LoginFragment
import app.ui.BaseActivity
import app.ui.ViewClickListener

/**
 * FAQ screen: the `frequentlyAskedQuestion` list (rows expand to their answers), the "speak to
 * us" card, the support chat and a login button. DispatchAdapter's FAQ branch fills the list.
 */
class FaqActivity : BaseActivity(), LoginFragment.Callbacks {

    lateinit var binding: ActivityFaqBinding

    /** The login sheet last opened from this screen. */
    @JvmField
    var loginFragment: LoginFragment? = null

    /** Support contact from the last FAQ response. */
    val supportInfo = SupportInfo()

    /**
     * Created on first use and kept across configuration changes.
     */
    private val viewModel by viewModels<FaqViewModel>()

    /** The app settings, which hold the support URL. */
    val config: AppConfig
        get() = AppConfig.getInstance()

    /**
     * The layout is inflated and set before the listeners and loadFaq, which both rely on binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener(ActionClickListener(this, 2))
        binding.cvSpeakToUs.setOnClickListener(MultiActionClickListener(this, 6))
        binding.tvChatSupport.setOnClickListener(ViewClickListener(this, 3))
        binding.btnLogin.setOnClickListener(ActionClickListener(this, 8))
        loadFaq()
    }

    /** The list of questions. */
    fun getRecyclerView(): RecyclerView = binding.rvFaq

    /**
     * Requests the questions with the loader shown; DispatchAdapter's FAQ branch handles the answer.
     */
    fun loadFaq() {
        // Offline, nothing is requested and the loader is not shown.
        if (!checkInternet(true)) return
        binding.rlLoader.visibility = View.VISIBLE
        // Every call adds a new observer, bound to this activity's lifecycle.
        viewModel.getFaq().observe(this, DispatchAdapter(this, FAQ_RESPONSE))
    }

    /** The support WhatsApp number the FAQ response carries. */
    class SupportInfo {
        /**
         * Stays null until something sets it; the one SupportInfo instance lives as long as the
         * activity.
         */
        @JvmField
        var supportWhatsappNumber: String? = null
    }

    companion object {
        /** Read by the screen's listeners; no request code is in use. */
        const val REQUEST_CODE = 0
        /**
         * REQUEST_CODE and CLASS_INIT are both zero.
         */
        const val CLASS_INIT = 0
        /** DispatchAdapter kind for the FAQ response (its default branch). */
        const val FAQ_RESPONSE = 6
    }
}
