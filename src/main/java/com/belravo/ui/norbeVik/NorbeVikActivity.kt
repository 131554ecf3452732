/*
 * Shows one link's analytics. onCreate reads URL_ID and RATING, wires the controls, then clicks
 * the first time filter, which runs selectTimeFilter, applyFilter and refreshData. refreshData
 * observes the repository's LiveData and passes each answer to showAnalyticsResponse, which calls
 * showData on status 1 or refreshData again after a token renewal. showData stores the answer in
 * analyticsData and fills the screen; showChart then draws the series chosen by selectedTab. The
 * two top-level helpers find their views by id, so any BaseActivity with the same ids can use
 * them.
 */
package com.belravo.ui.norbeVik

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ActionClickListener
import app.adapter.ActionClickListener2
import app.adapter.AgeDistributionAdapter
import app.adapter.CityAdapter
import app.adapter.DeviceAdapter
import app.adapter.InterestAdapter
import app.adapter.SourceAdapter
import app.clicks.LinkClickListener
import app.config.AppConfig
import app.dialog.LoginConstants
import app.norbevik.ExtraIncomeClickListener
import app.norbevik.MyLinkRefreshClickListener
import app.norbevik.ShareMyLinkClickListener
import app.norbevik.TotalClicksClickListener
import app.repository.DomainRepository
import app.ui.BaseActivity
import app.ui.ViewClickListener
import app.viewmodel.NorbeVikViewModel
import com.belravo.R
import com.belravo.common.OpenInAppApplication
import com.belravo.models.Age
import com.belravo.models.City
import com.belravo.models.Device
import com.belravo.models.Interest
import com.belravo.models.NorbeVikDataModel
import com.belravo.models.Source
import databinding.AnalyticsBinding

/**
 * Link analytics screen: the clicks, income, chart and breakdown lists of the link given in the
 * URL_ID extra, with refresh, share, customise URL and support.
 */
class NorbeVikActivity : BaseActivity() {

    lateinit var binding: AnalyticsBinding

    companion object {
        /** Read by the screen's listeners; no request code is in use. */
        const val requestCode = 0
        const val classInit = 0
        const val TAG = "NorbeVikActivity"
    }

    /** Its repository makes the analytics calls. */
    val viewModel: NorbeVikViewModel by viewModels()

    /** Id of the link shown, from the URL_ID extra. */
    @JvmField
    var linkId: String? = null

    /** Label of the picked graph-type tab; it picks the series the chart shows. */
    var selectedTab: String = ""

    /** Label of the picked time-filter tab, sent as the `since` of the analytics call. */
    private var since: String = ""

    /**
     * Null until the first status-1 answer; showChart draws nothing while it is null.
     */
    private var analyticsData: NorbeVikDataModel? = null

    /** A link opened right after publishing (RATING extra) asks for an in-app review once shown. */
    private var askReview = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnalyticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null or empty id makes refreshData return without a request.
        linkId = intent.getStringExtra("URL_ID")
        // A missing extra means no review request.
        askReview = intent.getBooleanExtra("RATING", false)

        binding.ivBack.setOnClickListener(MyLinkRefreshClickListener(this, 1))
        binding.ivRefresh.setOnClickListener(MyLinkRefreshClickListener(this, 0))
        binding.ivTotalClicksInfo.setOnClickListener(TotalClicksClickListener(this, 1))
        binding.ivExtraIncomeInfo.setOnClickListener(ExtraIncomeClickListener(this, 1))
        binding.tvSupport.setOnClickListener(LinkClickListener(this, 5))
        // Each breakdown list gets a vertical layout manager here, because showAnalyticsSummary
        // only sets adapters.
        for (list in listOf(binding.rvAge, binding.rvCity, binding.rvDevice, binding.rvInterest, binding.rvSource)) {
            list.layoutManager = LinearLayoutManager(this)
        }

        val chart = binding.myLinkInfoLineChart
        // Only the first two time filters go through selectTimeFilter; the last two are handed to
        // other listener classes.
        chart.tvFilter1.setOnClickListener { selectTimeFilter(chart.tvFilter1, chart.viewFilter1) }
        chart.tvFilter2.setOnClickListener { selectTimeFilter(chart.tvFilter2, chart.viewFilter2) }
        chart.tvFilter3.setOnClickListener(ExtraIncomeClickListener(this, 0))
        chart.tvFilter4.setOnClickListener(TotalClicksClickListener(this, 0))
        // ViewClickListener 4 runs first, then the chart is redrawn with whatever selectedTab
        // holds.
        chart.tvLinkBasedGraph.setOnClickListener { view ->
            ViewClickListener(this, 4).onClick(view)
            showChart()
        }
        // Each lambda captures its own tab, so a click picks exactly that tab.
        for (tab in listOf(chart.tvGlobalBased, chart.tvLocationBased, chart.tvSourceBased)) {
            tab.setOnClickListener { selectGraphType(tab) }
        }
        // This starting label matches neither the location nor the source tab, so showChart falls
        // to line_chart unless those labels have the same text.
        selectedTab = chart.tvLinkBasedGraph.text.toString()

        // The first time filter is picked, which loads the analytics.
        chart.tvFilter1.performClick()
    }

    /** Colours the picked time-filter tab, shows its indicator and loads its analytics. */
    private fun selectTimeFilter(tab: TextView, indicator: View) {
        // Example: a click on tvFilter2 colours it primary and the other three grey_hint, then
        // shows viewFilter2 and makes the other indicators INVISIBLE, so they keep their space.
        val chart = binding.myLinkInfoLineChart
        for (filter in listOf(chart.tvFilter1, chart.tvFilter2, chart.tvFilter3, chart.tvFilter4)) {
            filter.setTextColor(ContextCompat.getColor(this, if (filter == tab) R.color.primary else R.color.grey_hint))
        }
        for (view in listOf(chart.viewFilter1, chart.viewFilter2, chart.viewFilter3, chart.viewFilter4)) {
            view.visibility = if (view == indicator) View.VISIBLE else View.INVISIBLE
        }
        // The tab's visible label, not an index, becomes since, so changing a label changes what
        // is sent.
        applyFilter(tab.text.toString())
    }

    /** Colours the picked graph-type tab and shows its series. */
    private fun selectGraphType(tab: TextView) {
        val chart = binding.myLinkInfoLineChart
        // The link-based tab is coloured here too, though it has no selectGraphType listener.
        for (type in listOf(chart.tvGlobalBased, chart.tvLinkBasedGraph, chart.tvLocationBased, chart.tvSourceBased)) {
            type.setTextColor(ContextCompat.getColor(this, if (type == tab) R.color.primary else R.color.grey_hint))
        }
        selectedTab = tab.text.toString()
        showChart()
    }

    /** Loads the analytics counted from [filter], the label of a time-filter tab. */
    fun applyFilter(filter: String) {
        // Set before refreshData, which reads it for the request and for any reload after a token
        // renewal.
        since = filter
        refreshData()
    }

    /** Loads the link's analytics for the current time filter. */
    fun refreshData() {
        // Copied to a local so the null check smart-casts it for the call below.
        val urlId = linkId
        // The network check only runs when there is an id; if either check fails, this returns
        // without showing the loader.
        if (urlId.isNullOrEmpty() || !checkInternet(true)) return
        binding.rlLoader.visibility = View.VISIBLE
        val userId = AppConfig.getInstance().getUserId() ?: ""
        // Every refresh observes a new LiveData, bound to this activity's lifecycle.
        viewModel.repository.getLinkAnalytics(userId, urlId, since).observe(this) {
            // The loader is hidden for every answer, failures included, before the answer is acted
            // on.
            binding.rlLoader.visibility = View.GONE
            // A null answer gives a null status, which shows the generic error; refreshData is
            // passed as the reload, so a renewed token retries the same since.
            showAnalyticsResponse(it, it?.status, it?.message, ::refreshData, ::showData)
        }
    }

    private fun showData(data: NorbeVikDataModel) {
        // Kept so later graph-type picks can redraw without a new request.
        analyticsData = data
        binding.tvLinkTitle.text = data.title
        binding.tvSmartLink.text = data.smart_link
        binding.tvTimesAgo.text = data.times_ago
        showAnalyticsSummary(data.total_clicks, data.today_clicks, data.extra_income, data.growth, data.growth_type,
            data.age, data.city, data.device, data.interest, data.source)
        // These listeners are set again on every answer, so they always carry the latest data.
        binding.btnShareMyLink.setOnClickListener(ShareMyLinkClickListener(this, data))
        binding.btnCustomiseUrl.setOnClickListener(ActionClickListener2(this, data, 1))
        binding.llTalkToUs.setOnClickListener(ActionClickListener(this, data, 1))
        showChart()
        // The flag is cleared before the request, so later refreshes never ask again.
        if (askReview) {
            askReview = false
            requestInAppReview()
        }
    }

    /** Writes the series of the picked graph type, one "key: value" line per point. */
    private fun showChart() {
        val data = analyticsData ?: return
        val chart = binding.myLinkInfoLineChart
        // The branch is picked by comparing label text, so it depends on the tabs' strings being
        // distinct.
        val points = when (selectedTab) {
            chart.tvLocationBased.text.toString() -> data.city.map { it.key to it.value }
            chart.tvSourceBased.text.toString() -> data.source.map { it.key to it.value }
            else -> data.line_chart.map { it.key to it.value }
        }
        // Example: under the location tab, city pairs Pune 3 and Delhi 1 give two lines, Pune: 3
        // then Delhi: 1; an empty list leaves the text empty.
        chart.tvChart.text = points.joinToString("\n") { "${it.first}: ${it.second}" }
    }
}

/**
 * Shows what both analytics screens show: the totals, the growth and the age, city, device,
 * interest and source lists (the same view ids on both layouts).
 */
internal fun BaseActivity.showAnalyticsSummary(
    totalClicks: String, todayClicks: String, extraIncome: String, growth: Int, growthType: String,
    age: List<Age>, city: List<City>, device: List<Device>, interest: List<Interest>, source: List<Source>,
) {
    // The view ids must exist in the calling activity's layout; each value goes through a string
    // resource with format arguments.
    findViewById<TextView>(R.id.tv_total_clicks).text = getString(R.string.total_clicks_value, totalClicks)
    findViewById<TextView>(R.id.tv_today_clicks).text = getString(R.string.today_clicks_value, todayClicks)
    findViewById<TextView>(R.id.tv_extra_income).text = getString(R.string.extra_income_value, extraIncome)
    findViewById<TextView>(R.id.tv_growth).text = getString(R.string.growth_value, growth, growthType)
    // New adapters are made on every call and replace the old ones; the lists need layout managers
    // set by the caller.
    findViewById<RecyclerView>(R.id.rv_age).adapter = AgeDistributionAdapter(age)
    findViewById<RecyclerView>(R.id.rv_city).adapter = CityAdapter(city)
    findViewById<RecyclerView>(R.id.rv_device).adapter = DeviceAdapter(device)
    findViewById<RecyclerView>(R.id.rv_interest).adapter = InterestAdapter(interest)
    findViewById<RecyclerView>(R.id.rv_source).adapter = SourceAdapter(source)
}

/**
 * Acts on an analytics answer by its status: 1 shows the data, 2 the logout dialog, 3 stores a
 * renewed token and loads again; no answer or any other status shows a toast.
 */
internal fun <T> BaseActivity.showAnalyticsResponse(
    model: T?,
    status: Int?,
    message: String?,
    loadAgain: () -> Unit,
    showData: (T) -> Unit,
) {
    // Null or blank text shows nothing; the toast uses the application context rather than this
    // activity.
    fun toast(text: String?) {
        if (!text.isNullOrBlank()) {
            Toast.makeText(OpenInAppApplication.appContext, text, Toast.LENGTH_SHORT).show()
        }
    }
    when (status) {
        // No status, as when the answer itself was null, shows the generic error.
        null -> toast(getString(R.string.something_went_wrong))
        // Status 1 expects a non-null model; a null one throws here.
        1 -> showData(model!!)
        2 -> {
            // The logout dialog opens before the server's message is toasted.
            LoginConstants.showLogoutDialog(this)
            toast(message)
        }
        // Status 3 fetches a renewed token through DomainRepository; if that answer has status 1,
        // the token is saved under the token key and the load is repeated, otherwise the logout
        // dialog opens.
        3 -> DomainRepository.getInstance().getDomains().observe(this) { token ->
            if (token.status == 1) {
                AppConfig.getInstance().preferences.edit().putString("token", token.token).apply()
                loadAgain()
            } else {
                LoginConstants.showLogoutDialog(this)
                toast(token.message)
            }
        }
        else -> toast(message)
    }
}
