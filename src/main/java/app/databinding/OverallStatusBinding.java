/*
 * Holds the views of the overall stats layout so screen code can reach them as fields instead of
 * looking them up by id. inflate builds the view tree from R.layout.overall_status with no parent
 * and hands it to bind. bind takes the tree's root as the FrameLayout, finds every other view by
 * its id, and has LayoutOverallLineChartBinding.bind bind the nested line chart. All fields are
 * final and set once by the constructor, so one binding always describes one view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravo.R;

/**
 * Views of the overall stats screen (layout overall_status).
 */
public final class OverallStatusBinding {
    /**
     * The root of the bound tree; inflate gives it no parent, so the caller attaches it, for
     * example through setContentView.
     */
    public final FrameLayout root;
    public final Button btnNewLink;
    public final ImageView ivBack;
    public final ImageView ivExtraIncomeInfo;
    public final ImageView ivFaq;
    public final ImageView ivRefresh;
    public final ImageView ivTotalClicksInfo;
    /**
     * A nested binding rather than a view, so the chart's own views are reached through it.
     */
    public final LayoutOverallLineChartBinding llLineChart;
    public final RelativeLayout rlLoader;
    public final RecyclerView rvAge;
    public final RecyclerView rvCity;
    public final RecyclerView rvDevice;
    public final RecyclerView rvInterest;
    public final RecyclerView rvSource;
    public final TextView tvDateRange;
    public final TextView tvExtraIncome;
    public final TextView tvGrowth;
    public final TextView tvSupport;
    public final TextView tvTodayClicks;
    public final TextView tvTotalClicks;

    /**
     * Only stores its arguments; it looks nothing up, so the order of the arguments bind passes
     * decides which view lands in which field.
     */
    public OverallStatusBinding(FrameLayout root, Button btnNewLink, ImageView ivBack,
            ImageView ivExtraIncomeInfo, ImageView ivFaq, ImageView ivRefresh,
            ImageView ivTotalClicksInfo, LayoutOverallLineChartBinding llLineChart,
            RelativeLayout rlLoader, RecyclerView rvAge, RecyclerView rvCity, RecyclerView rvDevice,
            RecyclerView rvInterest, RecyclerView rvSource, TextView tvDateRange,
            TextView tvExtraIncome, TextView tvGrowth, TextView tvSupport, TextView tvTodayClicks,
            TextView tvTotalClicks) {
        this.root = root;
        this.btnNewLink = btnNewLink;
        this.ivBack = ivBack;
        this.ivExtraIncomeInfo = ivExtraIncomeInfo;
        this.ivFaq = ivFaq;
        this.ivRefresh = ivRefresh;
        this.ivTotalClicksInfo = ivTotalClicksInfo;
        this.llLineChart = llLineChart;
        this.rlLoader = rlLoader;
        this.rvAge = rvAge;
        this.rvCity = rvCity;
        this.rvDevice = rvDevice;
        this.rvInterest = rvInterest;
        this.rvSource = rvSource;
        this.tvDateRange = tvDateRange;
        this.tvExtraIncome = tvExtraIncome;
        this.tvGrowth = tvGrowth;
        this.tvSupport = tvSupport;
        this.tvTodayClicks = tvTodayClicks;
        this.tvTotalClicks = tvTotalClicks;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static OverallStatusBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's layout attributes that depend on a parent are not
        // applied at this point.
        return bind(inflater.inflate(R.layout.overall_status, null, false));
    }

    /**
     * Expects the root of an overall_status tree: the cast throws ClassCastException when the root
     * is not a FrameLayout, and findViewById gives null for any id the tree lacks, which is stored
     * as is.
     */
    public static OverallStatusBinding bind(View view) {
        // Arguments of the same type are matched only by position, so swapping two lookups such as
        // rv_age and rv_city still compiles but wires the wrong list into each field.
        return new OverallStatusBinding((FrameLayout) view,
                view.findViewById(R.id.btn_new_link),
                view.findViewById(R.id.iv_back),
                view.findViewById(R.id.iv_extra_income_info),
                view.findViewById(R.id.iv_faq),
                view.findViewById(R.id.iv_refresh),
                view.findViewById(R.id.iv_total_clicks_info),
                LayoutOverallLineChartBinding.bind(view.findViewById(R.id.ll_line_chart)),
                view.findViewById(R.id.rl_loader),
                view.findViewById(R.id.rv_age),
                view.findViewById(R.id.rv_city),
                view.findViewById(R.id.rv_device),
                view.findViewById(R.id.rv_interest),
                view.findViewById(R.id.rv_source),
                view.findViewById(R.id.tv_date_range),
                view.findViewById(R.id.tv_extra_income),
                view.findViewById(R.id.tv_growth),
                view.findViewById(R.id.tv_support),
                view.findViewById(R.id.tv_today_clicks),
                view.findViewById(R.id.tv_total_clicks));
    }
}
