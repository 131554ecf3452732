/*
 * Builds the dashboard from its binding, sets the welcome name from the FIRST_NAME extra, and
 * wires each control to a shared listener class picked by a number before loading the links.
 * loadDashboard asks DashboardViewModel for the user's data and observes it with a DispatchAdapter
 * built from this activity and kind 3. binding must be set before either of these runs.
 */
package com.belravo.ui.dashboard

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiActionClickListener
import app.callbacks.DispatchAdapter
import app.clicks.LinkClickListener
import app.clicks.MenuClickListener
import app.config.AppConfig
import app.databinding.ActivityDashboardBinding
import app.lordetro.GenerateNewLinkFragment
import app.ui.BaseActivity
import app.ui.ViewClickListener
import com.belravo.R

/**
 * The dashboard: the user's links with their totals, and the ways on to a new link, the FAQ,
 * the overall stats, support and a link's analytics. DispatchAdapter kind 3 fills it from the
 * `dashboard` response.
 */
class DashboardActivity : BaseActivity(), GenerateNewLinkFragment.GenerateLinkHost {

    lateinit var binding: ActivityDashboardBinding

    companion object {
        /** Read by the screen's listeners; no request code is in use. */
        const val requestCode = 0
        /**
         * All the constants here are zero.
         */
        const val REQUEST_CODE = 0
        const val CLASS_INIT = 0
    }

    /**
     * The New Link sheet last opened from this screen.
     */
    @JvmField
    var generateNewLinkFragment: GenerateNewLinkFragment? = null

    /**
     * Created on first use and kept across configuration changes, as viewModels does.
     */
    private val viewModel by viewModels<DashboardViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The name comes from the login response; without one the plain title stays.
        val firstName = intent.getStringExtra("FIRST_NAME")
        if (!firstName.isNullOrBlank()) {
            binding.tvWelcome.text = getString(R.string.welcome_name, firstName)
        }
        // Fully qualified because the imported ActionClickListener used below is a different
        // class, from app.clicks.
        binding.tvNewLink.setOnClickListener(app.ui.clicks.ActionClickListener(this, 0))
        binding.tvFaq.setOnClickListener(MenuClickListener(this, 1))
        binding.tvOverallStats.setOnClickListener(app.clicks.ActionClickListener(this, 3))
        binding.tvSupport.setOnClickListener(MultiActionClickListener(this, 1))
        binding.stats.ivTotalClicksInfo.setOnClickListener(ViewClickListener(this, 1))
        loadDashboard()
    }

    /** Coming back to the dashboard reloads its links and totals (LinkClickListener 1). */
    override fun onRestart() {
        super.onRestart()
        // onRestart only runs when coming back from the stopped state, so this never doubles the
        // first load from onCreate.
        LinkClickListener(this, 1).onClick(binding.rvMyLinks)
    }

    /** The list of the user's links. */
    fun getRecyclerView(): RecyclerView = binding.rvMyLinks

    /**
     * Requests the user's links with the loader shown; DispatchAdapter kind 3 handles the answer.
     */
    fun loadDashboard() {
        // Offline, nothing is requested and the loader is not shown.
        if (!checkInternet(true)) return
        binding.progressBar.visibility = View.VISIBLE
        // A missing user id is sent as an empty string.
        val userId = AppConfig.getInstance().getUserId() ?: ""
        // Each call adds a fresh LiveData and observer, tied to this activity's lifecycle.
        viewModel.getDashboard(userId).observe(this, DispatchAdapter(this, 3))
    }
}
