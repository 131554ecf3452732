/*
 * Holds the views of the link analytics layout as final fields, so a screen reaches them without
 * repeated lookups. inflate builds the view tree with no parent and passes it to bind. bind finds
 * each view by id once and hands them all to the constructor, and the caller then sets getRoot()
 * as its content. The line chart area is an included layout, wrapped in its own
 * LayoutLinkLineChartBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutLinkLineChartBinding;

import com.belravo.R;

/**
 * Views of the link analytics screen (layout analytics).
 */
public final class AnalyticsBinding {
    /**
     * The layout's top view. bind casts it to FrameLayout, so a different root type fails there
     * with a ClassCastException.
     */
    public final FrameLayout root;
    public final Button btnCustomiseUrl;
    public final Button btnShareMyLink;
    public final ImageView ivBack;
    public final ImageView ivExtraIncomeInfo;
    public final ImageView ivRefresh;
    public final ImageView ivTotalClicksInfo;
    public final TextView llTalkToUs;
    /**
     * Nested binding for the included chart layout, through which the screen reaches its filter
     * tabs, graph-type controls and chart text.
     */
    public final LayoutLinkLineChartBinding myLinkInfoLineChart;
    /**
     * The loading overlay; the tests wait for it to be GONE before switching graph types.
     */
    public final RelativeLayout rlLoader;
    /**
     * The five breakdown lists, matching those of the overall stats screen.
     */
    public final RecyclerView rvAge;
    public final RecyclerView rvCity;
    public final RecyclerView rvDevice;
    public final RecyclerView rvInterest;
    public final RecyclerView rvSource;
    public final TextView tvExtraIncome;
    public final TextView tvGrowth;
    public final TextView tvLinkTitle;
    public final TextView tvSmartLink;
    public final TextView tvSupport;
    public final TextView tvTimesAgo;
    public final TextView tvTodayClicks;
    public final TextView tvTotalClicks;

    /**
     * Takes the views in the same order bind looks them up. It performs no checks, so whatever
     * bind found is stored, null included.
     */
    public AnalyticsBinding(FrameLayout root, Button btnCustomiseUrl, Button btnShareMyLink,
            ImageView ivBack, ImageView ivExtraIncomeInfo, ImageView ivRefresh,
            ImageView ivTotalClicksInfo, TextView llTalkToUs,
            LayoutLinkLineChartBinding myLinkInfoLineChart, RelativeLayout rlLoader,
            RecyclerView rvAge, RecyclerView rvCity, RecyclerView rvDevice, RecyclerView rvInterest,
            RecyclerView rvSource, TextView tvExtraIncome, TextView tvGrowth, TextView tvLinkTitle,
            TextView tvSmartLink, TextView tvSupport, TextView tvTimesAgo, TextView tvTodayClicks,
            TextView tvTotalClicks) {
        this.root = root;
        this.btnCustomiseUrl = btnCustomiseUrl;
        this.btnShareMyLink = btnShareMyLink;
        this.ivBack = ivBack;
        this.ivExtraIncomeInfo = ivExtraIncomeInfo;
        this.ivRefresh = ivRefresh;
        this.ivTotalClicksInfo = ivTotalClicksInfo;
        this.llTalkToUs = llTalkToUs;
        this.myLinkInfoLineChart = myLinkInfoLineChart;
        this.rlLoader = rlLoader;
        this.rvAge = rvAge;
        this.rvCity = rvCity;
        this.rvDevice = rvDevice;
        this.rvInterest = rvInterest;
        this.rvSource = rvSource;
        this.tvExtraIncome = tvExtraIncome;
        this.tvGrowth = tvGrowth;
        this.tvLinkTitle = tvLinkTitle;
        this.tvSmartLink = tvSmartLink;
        this.tvSupport = tvSupport;
        this.tvTimesAgo = tvTimesAgo;
        this.tvTodayClicks = tvTodayClicks;
        this.tvTotalClicks = tvTotalClicks;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's layout parameters are not
     * resolved against a parent until the caller attaches it, as setContentView does.
     */
    public static AnalyticsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.analytics, null, false));
    }

    /**
     * findViewById returns null for an id that is not under view, and bind passes that on without
     * a check. Only the chart id goes through a further bind call.
     */
    public static AnalyticsBinding bind(View view) {
        return new AnalyticsBinding((FrameLayout) view,
                view.findViewById(R.id.btn_customise_url),
                view.findViewById(R.id.btn_share_my_link),
                view.findViewById(R.id.iv_back),
                view.findViewById(R.id.iv_extra_income_info),
                view.findViewById(R.id.iv_refresh),
                view.findViewById(R.id.iv_total_clicks_info),
                view.findViewById(R.id.ll_talk_to_us),
                LayoutLinkLineChartBinding.bind(view.findViewById(R.id.my_link_info_line_chart)),
                view.findViewById(R.id.rl_loader),
                view.findViewById(R.id.rv_age),
                view.findViewById(R.id.rv_city),
                view.findViewById(R.id.rv_device),
                view.findViewById(R.id.rv_interest),
                view.findViewById(R.id.rv_source),
                view.findViewById(R.id.tv_extra_income),
                view.findViewById(R.id.tv_growth),
                view.findViewById(R.id.tv_link_title),
                view.findViewById(R.id.tv_smart_link),
                view.findViewById(R.id.tv_support),
                view.findViewById(R.id.tv_times_ago),
                view.findViewById(R.id.tv_today_clicks),
                view.findViewById(R.id.tv_total_clicks));
    }
}
