/*
 * Shows analytics across all of the user's links. onCreate wires every control and then clicks the
 * first time-filter tab. applyFilter and applyDateRange (the latter reached through
 * SelectedDateInterface) both store the filter in since and call refreshData. refreshData asks the
 * repository and passes the answer to showAnalyticsResponse, together with refreshData and
 * showData. showData fills the summary and the lists, and rebuilds the two chart lists that the
 * tab listeners also clear.
 */
package com.belravo.ui.overAllStats

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.ActionClickListener
import app.config.AppConfig
import app.databinding.OverallStatusBinding
import app.lordetro.GenerateNewLinkFragment
import app.ui.BaseActivity
import app.ui.ViewClickListener
import app.viewmodel.NorbeVikViewModel
import com.belravo.R
import com.belravo.models.UserAnalyticsDataModel
import com.belravo.ui.norbeVik.showAnalyticsResponse
import com.belravo.ui.norbeVik.showAnalyticsSummary
import overallstatus.click.DateRangeOrResetFiltersClickListener
import overallstatus.click.FaqOrResetFiltersClickListener
import overallstatus.click.RefreshOrResetFiltersClickListener
import overallstatus.click.SupportOrNewLinkClickListener

/**
 * Overall stats screen: the clicks, income, chart and breakdown lists of all the user's links,
 * for a time-filter tab or a date range, with refresh, FAQ, support and a new link.
 */
class OverallStatusActivity : BaseActivity(), GenerateNewLinkFragment.GenerateLinkHost {

    lateinit var binding: OverallStatusBinding

    companion object {
        /** Read by the screen's listeners; no request code is in use. */
        const val CLASS_INIT = 0
    }

    /** Its repository makes the analytics calls. */
    val viewModel: NorbeVikViewModel by viewModels()

    /** Values and day labels of the chart, emptied by the tab listeners before a new filter. */
    @JvmField
    val chartEntries = ArrayList<Int>()

    @JvmField
    val chartLabels = ArrayList<String>()

    /** The picked tab label or date range, sent as the `since` of the analytics call. */
    private var since: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OverallStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same listener classes serve two controls each here, and each pair differs only in
        // the int passed with the activity.
        binding.ivBack.setOnClickListener(ActionClickListener(this, 10))
        binding.ivRefresh.setOnClickListener(RefreshOrResetFiltersClickListener(this, 0))
        binding.ivFaq.setOnClickListener(FaqOrResetFiltersClickListener(this, 0))
        binding.tvDateRange.setOnClickListener(DateRangeOrResetFiltersClickListener(this, 0))
        binding.tvSupport.setOnClickListener(SupportOrNewLinkClickListener(this, 0))
        binding.btnNewLink.setOnClickListener(SupportOrNewLinkClickListener(this, 1))
        binding.ivTotalClicksInfo.setOnClickListener(app.ui.clicks.ActionClickListener(this, 5))
        binding.ivExtraIncomeInfo.setOnClickListener(ViewClickListener(this, 6))
        binding.llLineChart.tvFilter2.setOnClickListener(RefreshOrResetFiltersClickListener(this, 1))
        binding.llLineChart.tvFilter3.setOnClickListener(DateRangeOrResetFiltersClickListener(this, 1))
        binding.llLineChart.tvFilter4.setOnClickListener(FaqOrResetFiltersClickListener(this, 1))
        // Only layout managers are set here; these lists have no adapter until stats are shown.
        for (list in listOf(binding.rvAge, binding.rvCity, binding.rvDevice, binding.rvInterest, binding.rvSource)) {
            list.layoutManager = LinearLayoutManager(this)
        }

        // The first tab is picked, which loads the stats.
        binding.llLineChart.tvFilter2.performClick()
    }

    /** Loads the stats counted from [filter], the label of a time-filter tab. */
    fun applyFilter(filter: String) {
        since = filter
        // Resets the date range label to its prompt, so an earlier range is no longer shown once a
        // tab is picked.
        binding.tvDateRange.text = getString(R.string.select_dates)
        refreshData()
    }

    /** Loads the stats from [from] to [to], the dates confirmed in the date range dialog. */
    fun applyDateRange(from: String, to: String) {
        // Both dates go into since joined by a comma, so from A and to B become "A,B"; the label
        // shows them through the date_range_value string.
        since = "$from,$to"
        binding.tvDateRange.text = getString(R.string.date_range_value, from, to)
        refreshData()
    }

    /** Loads the stats for the current filter. */
    fun refreshData() {
        // Offline, this returns before anything else changes: no loader and no request. since
        // already holds the new filter for the next refresh.
        if (!checkInternet(true)) return
        binding.rlLoader.visibility = View.VISIBLE
        // A missing user id is sent as an empty string rather than skipping the call.
        val userId = AppConfig.getInstance().getUserId() ?: ""
        // Each call observes the LiveData returned for that request, bound to this activity's
        // lifecycle.
        viewModel.repository.getUserAnalytics(userId, since).observe(this) {
            // The loader is hidden on every answer, a null one included, before the outcome is
            // handled.
            binding.rlLoader.visibility = View.GONE
            showAnalyticsResponse(it, it?.status, it?.message, ::refreshData, ::showData)
        }
    }

    private fun showData(data: UserAnalyticsDataModel) {
        showAnalyticsSummary(data.total_clicks, data.today_clicks, data.extra_income, data.growth, data.growth_type,
            data.age, data.city, data.device, data.interest, data.source)
        // Cleared here as well as by the tab listeners, so a refresh or a date range load replaces
        // the series instead of appending to it.
        chartEntries.clear()
        chartLabels.clear()
        // Each point becomes a label and a value at the same index. For example, a point with key
        // K and value 3 adds K to chartLabels and 3 to chartEntries.
        for (point in data.line_chart) {
            chartLabels.add(point.key)
            chartEntries.add(point.value)
        }
        // Writes one line per point ("K: 3" in the example) in line_chart's iteration order; the
        // tests count these lines to check how many days a filter returned.
        binding.llLineChart.tvChart.text =
            chartLabels.indices.joinToString("\n") { "${chartLabels[it]}: ${chartEntries[it]}" }
    }
}
